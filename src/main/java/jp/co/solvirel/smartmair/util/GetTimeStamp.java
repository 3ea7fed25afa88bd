/*
 * Reads the current time from the system clock, either as Unix seconds or as a year-month string.
 */
package jp.co.solvirel.smartmair.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * タイムスタンプ取得
 */
public class GetTimeStamp {

    /**
     * @return the current time in seconds since 1970 (telegram timestamp and update_time)
     */
    public static Integer getTimeStamp() {
        // The cast keeps only the low 32 bits, so the result matches getUnixTime only while the
        // seconds stay at or below Integer.MAX_VALUE.
        return (int) getUnixTime();
    }

    /**
     * @return the current time in seconds since 1970
     */
    public static long getUnixTime() {
        // Integer division drops the milliseconds: 1700000000999 ms becomes 1700000000 s.
        return System.currentTimeMillis() / 1000L;
    }

    /**
     * @return the current month as yyyyMM
     */
    public static String getYearMonth() {
        // Uses the default time zone; Locale.US keeps the digits ASCII.
        return new SimpleDateFormat("yyyyMM", Locale.US).format(new Date());
    }
}
