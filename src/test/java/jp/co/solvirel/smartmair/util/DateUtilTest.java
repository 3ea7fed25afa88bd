/*
 * Checks DateUtil's conversions between strings, LocalDate, Date and yyyyMMdd integers. Also
 * checks the date arithmetic behind pruning old rows and behind the months a graph spans.
 */
package jp.co.solvirel.smartmair.util;

import static org.junit.Assert.assertEquals;

import java.time.LocalDate;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {

    @Test
    public void pruningDatesGoBackYearsThenMonthsThenDays() {
        LocalDate today = DateUtil.formatToDateFromString("20250301", "yyyyMMdd");
        // One year and one day before: the hourly and daily rows older than this are dropped.
        assertEquals(20240229, DateUtil.formatToIntFromDate(DateUtil.getTargetDate(today, 1, 0, 1), "yyyyMMdd"));
        // Ten years back for the monthly rows, keyed yyyyMM.
        assertEquals(201502, DateUtil.formatToIntFromDate(DateUtil.getTargetDate(today, 10, 0, 1), "yyyyMMdd") / 100);
        // A leap day less a year lands on 28 February.
        assertEquals(LocalDate.of(2023, 2, 28), DateUtil.getTargetDate(LocalDate.of(2024, 2, 29), 1, 0, 0));
    }

    @Test
    public void aMonthWithoutADayStartsOnTheFirst() {
        assertEquals(29, DateUtil.formatToDateFromString("20240201", "yyyyMMdd").lengthOfMonth());
        // A yyyyMM pattern has no day field, yet it parses to a LocalDate on the first of that
        // month.
        assertEquals(LocalDate.of(2024, 2, 1), DateUtil.formatToDateFromString("202402", "yyyyMM"));
    }

    @Test
    public void theYearEndIsTheLastMomentOfDecemberAndLeavesTheCalendarAlone() {
        Calendar calendar = new GregorianCalendar(2024, Calendar.MARCH, 15, 10, 0, 0);
        Calendar yearEnd = Calendar.getInstance();
        yearEnd.setTime(DateUtil.getYearEndDate(calendar));

        assertEquals("20241231235959", DateUtil.formatToStringFromDate(yearEnd.getTime(), "yyyyMMddHHmmss"));
        // The calendar passed in still reads March, so callers may keep using it after asking for
        // the year end.
        assertEquals(Calendar.MARCH, calendar.get(Calendar.MONTH));
        // 47 months before the year end is the first of the 48 graph months.
        yearEnd.add(Calendar.MONTH, -47);
        // 2024-12 back 47 months is 2021-01; with December itself, that range spans 48 months.
        assertEquals("202101", DateUtil.formatToStringFromDate(yearEnd.getTime(), "yyyyMM"));
    }
}
