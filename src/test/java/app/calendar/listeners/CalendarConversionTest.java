/*
 * Checks the conversion functions of CalendarState and PersianCalendar against fixed dates and
 * through round trips. checkYear walks a whole year of any calendar through three method
 * references, one for each interface below. The single-value asserts then pin the leap rules and
 * the point where each method changes its arithmetic.
 */
package app.calendar.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Day numbers to dates and back in the Jalali (astronomical), Birashk, Hijri and Gregorian
 * calendars, with their leap rules. Day numbers are this code's: 2000-01-01 is 2451544.
 */
public class CalendarConversionTest {

    /**
     * These interfaces let a method reference or lambda stand for one calendar's date-to-day,
     * day-to-text and month-length functions.
     */
    interface ToDay {
        long of(int year, int month, int day);
    }

    interface ToText {
        String of(long dayNumber);
    }

    interface MonthLength {
        int of(int year, int month);
    }

    private static String text(int year, int month, int day) {
        // Gives the day-first text the formatters produce, with the year padded to four digits and
        // its sign in front: year -600, month 12, day 1 gives "01/12/-0600".
        return String.format("%02d/%02d/%s%04d", day, month, year < 0 ? "-" : "", Math.abs(year));
    }

    /** Every day of the year round-trips, and each month length is the gap between day numbers. */
    private static void checkYear(int year, ToDay toDay, ToText toText, MonthLength length) {
        for (int month = 1; month <= 12; month++) {
            long start = toDay.of(year, month, 1);
            // Month 12 is measured up to month 1 of the next year, so its leap day is checked too.
            long next = month < 12 ? toDay.of(year, month + 1, 1) : toDay.of(year + 1, 1, 1);
            assertEquals(year + "/" + month, next - start, length.of(year, month));
            for (int day = 1; day <= next - start; day++) {
                // Every day number must format back to its own date, so a one-day shift anywhere
                // in the year fails.
                assertEquals(text(year, month, day), toText.of(start + day - 1));
            }
        }
    }

    @Test
    public void oneDayInFourCalendars() {
        long march20 = PersianCalendar.gregorianToJd(2025, 3, 20);
        assertEquals(2451544L, PersianCalendar.gregorianToJd(2000, 1, 1));
        // The same day, 20 March 2025, is 30 Esfand 1403 in the astronomical Jalali calendar but 1
        // Farvardin 1404 in Birashk.
        assertEquals("30/12/1403", CalendarState.formatDateAuto(march20));
        assertEquals("01/01/1404", CalendarState.formatPersianDate(march20));
        long march21 = march20 + 1;
        assertEquals("01/01/1404", CalendarState.formatDateAuto(march21));
        assertEquals("22/09/1446", PersianCalendar.islamicJdToString(0, march21));
        assertEquals("21/09/1446", PersianCalendar.islamicJdToString(1, march21));
        assertEquals(march21, CalendarState.tabularToJulianDay(1404, 1, 1));
        assertEquals(march20, CalendarState.persianToJulianDay(1404, 1, 1));
    }

    /** 950..1950: the 2820-year arithmetic moved a day back (before 1400) or on for listed years. */
    @Test
    public void jalaliTableYears() {
        for (int year : new int[]{1210, 1404, 1950}) {
            checkYear(year, CalendarState::tabularToJulianDay, CalendarState::formatDateAuto,
                    CalendarState::jalaliMonthLength);
        }
        // For 1210, calendarToJulianDay puts 1 Farvardin one day before Birashk's.
        assertEquals(CalendarState.persianToJulianDay(1210, 1, 1) - 1, CalendarState.calendarToJulianDay(1210, 1, 1));
        // 1403 is a leap year here and 1404 is not, the reverse of Birashk's isLeapYear for the
        // same years.
        assertEquals(30, CalendarState.jalaliMonthLength(1403, 12));
        assertEquals(29, CalendarState.jalaliMonthLength(1404, 12));
    }

    /**
     * Outside 950..1950 the year starts on the day whose Tehran noon (08:30 UT) is the first after
     * the March equinox: the sun's longitude there has just passed 0.
     */
    @Test
    public void jalaliNewYearFromEquinoxSearch() {
        int year = 2100;
        long newYear = CalendarState.tabularToJulianDay(year, 1, 1);
        assertEquals(text(year, 1, 1), CalendarState.formatDateAuto(newYear));
        assertEquals(12, Integer.parseInt(CalendarState.formatDateAuto(newYear - 1).substring(3, 5)));
        // The noon text is passed year-first, built from formatDayNumber's day-first output.
        String noon = PersianCalendar.reorderDate(PersianCalendar.formatDayNumber(newYear)) + " 08:30:00";
        String noonBefore = PersianCalendar.reorderDate(PersianCalendar.formatDayNumber(newYear - 1)) + " 08:30:00";
        // A longitude below 1 degree on New Year's noon and above 359 the noon before puts the
        // 0-degree crossing between those two noons.
        assertTrue(noon, SolarPosition.getEclipticLongitude(noon) < 1.0);
        assertTrue(noonBefore, SolarPosition.getEclipticLongitude(noonBefore) > 359.0);
        // The difference wraps across 360: 359.9 to 0.1 is 0.2, not 359.8.
        assertEquals(0.2, SolarPosition.angularDifference(359.9, 0.1), 1e-9);
        // Near perihelion (R about 0.9833 AU) the sun's semi-diameter is about 16.3', its parallax 8.9".
        SolarPosition.computeSunPosition(2024, 1, 3, 0.0, 0, 0.0, 0.0, 0.0);
        // Both results are in degrees; 0.2711 * 60 is about 16.3 arc minutes.
        assertEquals(0.2711, SolarPosition.result.semiDiameter, 1e-4);
        assertEquals(0.00248, SolarPosition.result.parallax, 1e-5);
        long day = CalendarState.tabularToJulianDay(year, 7, 15);
        assertEquals(text(year, 7, 15), CalendarState.formatDateAuto(day));
    }

    /** Outside -521..9377 both ways use the 33-year arithmetic; years 4, 8, .., 28 and 33 leap. */
    @Test
    public void jalaliOuterYears33YearRule() {
        for (int year : new int[]{-600, 9400}) {
            checkYear(year, CalendarState::tabularToJulianDay, CalendarState::formatDateAuto,
                    CalendarState::jalaliMonthLength);
        }
        assertEquals(29, CalendarState.jalaliMonthLength(-600, 12));
        assertEquals(30, CalendarState.jalaliMonthLength(9400, 12));
    }

    @Test
    public void birashk() {
        for (int year : new int[]{473, 474, 1403, 1404}) {
            checkYear(year, CalendarState::persianToJulianDay, CalendarState::formatPersianDate,
                    CalendarState::birashkMonthLength);
        }
        // isLeapYear answers 1 or 0.
        assertEquals(0, CalendarState.isLeapYear(1403));
        assertEquals(1, CalendarState.isLeapYear(1404));
    }

    /** 30-year cycle; type 1 starts the epoch a day later, and other types clamp to 0 or 1. */
    @Test
    public void hijri() {
        for (int type = 0; type <= 1; type++) {
            final int t = type;
            for (int year : new int[]{-500, 1446, 1447}) {
                checkYear(year, (y, m, d) -> PersianCalendar.islamicToJd(y, m, d, t),
                        day -> PersianCalendar.islamicJdToString(t, day), CalendarState::islamicMonthLength);
            }
        }
        // islamicYearDays answers a 0 or 1 leap flag, not a count of days.
        assertEquals(0, PersianCalendar.islamicYearDays(1446));
        assertEquals(1, PersianCalendar.islamicYearDays(1447));
        long day = PersianCalendar.islamicToJd(1446, 9, 22, 0);
        // Type 5 acts as type 1 (one day later) and -2 as type 0; under type 7 the next day reads
        // as 22 Ramadhan, as type 0 reads the day itself.
        assertEquals(day + 1, PersianCalendar.islamicToJd(1446, 9, 22, 5));
        assertEquals(day, PersianCalendar.islamicToJd(1446, 9, 22, -2));
        assertEquals("22/09/1446", PersianCalendar.islamicJdToString(7, day + 1));
    }

    @Test
    public void gregorian() {
        // Year -1 checks negative years, 1900 the century rule, and 2000 the 400-year rule.
        for (int year : new int[]{-1, 1900, 2000}) {
            checkYear(year, PersianCalendar::gregorianToJd, PersianCalendar::formatDayNumber,
                    CalendarState::gregorianMonthLength);
        }
        assertEquals(28, CalendarState.gregorianMonthLength(1900, 2));
        assertEquals(29, CalendarState.gregorianMonthLength(2000, 2));
        assertEquals(0, PersianCalendar.isGregorianLeapYear(2100));
        // 100 days from 1 December carry through January and a leap February into March.
        PersianCalendar.setFields(2023, 12, 100, 0.0, 0, 0.0);
        // Traced: 100 - 31 = 69 days past December, 69 - 31 = 38 past January, and 38 - 29 = 9
        // into March.
        assertEquals("2024/3/9", PersianCalendar.state.year + "/" + PersianCalendar.state.month + "/" + PersianCalendar.state.day);
        // 2025-03-21 is a Friday, day 6 when Sunday is 1.
        assertEquals(6, PersianCalendar.getWeekday(PersianCalendar.gregorianToJd(2025, 3, 21)));
    }
}
