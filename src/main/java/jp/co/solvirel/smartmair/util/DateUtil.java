/*
 * Converts dates to and from text or numbers in patterns given by the caller, and does small date
 * arithmetic, with both java.util and java.time types. Every method stands alone and builds a new
 * formatter per call, so no formatter is shared between calls.
 */
package jp.co.solvirel.smartmair.util;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.temporal.ChronoField;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日付変換
 * Patterns are those of SimpleDateFormat / DateTimeFormatter, e.g. "yyyyMMdd"; digits are always ASCII.
 */
public class DateUtil {

    /**
     * @return date in pattern, e.g. "202403" for "yyyyMM"
     */
    public static String formatToStringFromDate(final Date date, final String pattern) {
        // A new SimpleDateFormat is made on each call because that class holds mutable state. It
        // uses the default time zone.
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /**
     * @return date in a pattern of digits as a number, e.g. 20240315 for "yyyyMMdd"
     */
    public static int formatToIntFromDate(final LocalDate date, final String pattern) {
        // Integer.parseInt accepts only digits that fit in an int. "yyyy-MM" throws
        // NumberFormatException, and "yyyyMMddHHmm" (for example 202403151230) is too large.
        return Integer.parseInt(date.format(DateTimeFormatter.ofPattern(pattern, Locale.US)));
    }

    /**
     * Reads a date; a pattern without a day (or month) takes the first one, e.g. "202402" in "yyyyMM" is 2024-02-01.
     *
     * @throws java.time.format.DateTimeParseException when the text does not fit the pattern
     */
    public static LocalDate formatToDateFromString(final String text, final String pattern) {
        DateTimeFormatter formatter = new DateTimeFormatterBuilder()
                .appendPattern(pattern)
                .parseDefaulting(ChronoField.MONTH_OF_YEAR, 1)
                .parseDefaulting(ChronoField.DAY_OF_MONTH, 1)
                .toFormatter(Locale.US);
        return LocalDate.parse(text, formatter);
    }

    /**
     * @return the date the given years, months and days before date (years first, so 2024-02-29
     * less one year is 2023-02-28)
     */
    public static LocalDate getTargetDate(final LocalDate date, final int years, final int months, final int days) {
        // Example: 2024-03-31 less 0 years, 1 month and 1 day. minusMonths gives 2024-02-29,
        // clamped to the month's end, and minusDays then gives 2024-02-28.
        return date.minusYears(years).minusMonths(months).minusDays(days);
    }

    /**
     * @return the last moment (31 December 23:59:59.999) of calendar's year; calendar is not changed
     */
    public static Date getYearEndDate(final Calendar calendar) {
        // Working on a clone keeps the calendar's year and time zone while leaving the caller's
        // calendar untouched.
        Calendar yearEnd = (Calendar) calendar.clone();
        yearEnd.set(Calendar.MONTH, Calendar.DECEMBER);
        // Day 31 is valid here only because the month was set to December in the step before.
        yearEnd.set(Calendar.DAY_OF_MONTH, 31);
        yearEnd.set(Calendar.HOUR_OF_DAY, 23);
        yearEnd.set(Calendar.MINUTE, 59);
        yearEnd.set(Calendar.SECOND, 59);
        yearEnd.set(Calendar.MILLISECOND, 999);
        return yearEnd.getTime();
    }
}
