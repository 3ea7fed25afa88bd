/*
 * Chooses the polling interval in milliseconds for reloading aircon information: 5000 while a
 * short-cycle phase applies, otherwise 60000.
 */
package jp.co.solvirel.smartmair.util;

public class AirconInfoLoadUtil {

    private static final long LOAD_CYCLE_TIME_DIFF = (60 * 60); // 60Min
    private static final int LOAD_CYCLE_COUNTER_LIMIT = 6;

    public static int getCycleTime(final int loadCycleTimeCounter,
                                   final long statReceiveDateMin,
                                   final boolean hasRegisterdAirconInfo) {

        if (isCycleTimeShort(loadCycleTimeCounter, statReceiveDateMin, hasRegisterdAirconInfo)) {
            return 5000; // 5S
        }

        return 60000; // 60S
    }

    /**
     * All three must hold: registered info exists, the counter is below 6, and the gap since
     * statReceiveDateMin exceeds 3600 in GetTimeStamp.getUnixTime() units; e.g. counter 2 with gap
     * 4000 gives true, gap exactly 3600 gives false.
     */
    private static boolean isCycleTimeShort(final int loadCycleTimeCounter,
                                            final long statReceiveDateMin,
                                            final boolean hasRegisterdAirconInfo) {
        if (!hasRegisterdAirconInfo) {
            return false;
        }

        if (loadCycleTimeCounter >= LOAD_CYCLE_COUNTER_LIMIT) {
            return false;
        }

        long diff = GetTimeStamp.getUnixTime() - statReceiveDateMin;
        return diff > LOAD_CYCLE_TIME_DIFF;
    }
}
