/*
 * Tests parsing text and day counts into the shared static PersianCalendar.state, reordering
 * between day-first and year-first text, formatDate's carrying of fields, and clamping of field
 * text. Because the state is shared and static, reset parses a fixed date before each test so that
 * no test sees another's leftovers.
 */
package app.calendar.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.text.Editable;

import java.lang.reflect.Proxy;

import org.junit.Before;
import org.junit.Test;

/** Reading date text into PersianCalendar.state, and writing dates, names and clamped fields. */
public class DateTextTest {

    private final DateSelection state = PersianCalendar.state;

    @Before
    public void reset() {
        PersianCalendar.parseDate("2000/01/01 00:00:00");
    }

    private void assertState(int year, int month, int day, double hour, int minute, double second) {
        assertEquals(year, state.year);
        assertEquals(month, state.month);
        assertEquals(day, state.day);
        assertEquals(hour, state.hour, 0.0);
        assertEquals(minute, state.minute);
        assertEquals(second, state.second, 0.0);
    }

    @Test
    public void parseDate() {
        // Surrounding spaces are dropped, and input keeps the trimmed text.
        PersianCalendar.parseDate(" -44/03/15 12:30:45 ");
        assertState(-44, 3, 15, 12, 30, 45);
        assertEquals("-44/03/15 12:30:45", state.input);
        // A date with no time sets the time fields to 0, and a five-digit year is read whole.
        PersianCalendar.parseDate("12025/11/02");
        assertState(12025, 11, 2, 0, 0, 0);
        // A number is a day count (2025-03-21 is 45737) with the time as its fraction.
        PersianCalendar.parseDate(45737.75);
        // 0.75 of a day is 18 hours.
        assertState(2025, 3, 21, 18, 0, 0);
        // Empty text leaves the earlier fields as they were.
        PersianCalendar.parseDate("");
        assertState(2025, 3, 21, 18, 0, 0);
        assertThrows(NumberFormatException.class, () -> PersianCalendar.parseDate("2025/x3/21"));
    }

    @Test
    public void reorderAndReformat() {
        // Day-first text becomes year-first with the time kept; text that is already year-first
        // comes back unchanged, and reformatDate does the reverse.
        assertEquals("2025/03/21 10:00:00", PersianCalendar.reorderDate("21/03/2025 10:00:00"));
        assertEquals("2025/03/21", PersianCalendar.reorderDate("2025/03/21"));
        assertEquals("21/03/2025", PersianCalendar.reformatDate("2025/03/21"));
        assertEquals("21/03/2025 10:00:00", PersianCalendar.reformatDate("21/03/2025 10:00:00"));
        // "fa" and "ar" give year-first text, and "en" gives day-first.
        assertEquals("2025/03/21", PersianCalendar.normalizeDate("21/03/2025", "fa"));
        assertEquals("2025/03/21", PersianCalendar.normalizeDate("21/03/2025", "ar"));
        assertEquals("21/03/2025", PersianCalendar.normalizeDate("2025/03/21", "en"));
    }

    /** formatDate carries overflowing fields into the next unit and borrows for day 0. */
    @Test
    public void formatDateNormalises() {
        // 2024 is a leap year, so 30 February is 1 March; hour 25 carries one more day and leaves
        // 01:00.
        assertEquals("2024/03/02 01:00:00", PersianCalendar.formatDate(2024, 2, 30, 25, 0, 0, 0));
        // Day 0 borrows the last day of the month before: 28 February, since 2023 is not a leap
        // year.
        assertEquals("2023/02/28 00:00:00", PersianCalendar.formatDate(2023, 3, 0, 0, 0, 0, 0));
        assertEquals("1900/03/01 00:00:00", PersianCalendar.formatDate(1900, 2, 29, 0, 0, 0, 0));
        assertEquals("2026/01/01 00:00:00", PersianCalendar.formatDate(2025, 13, 1, 0, 0, 0, 0));
        // With these flag bits, the given 07:08:09 is dropped and printed as 00:00:00.
        assertEquals("2025/01/05 00:00:00", PersianCalendar.formatDate(2025, 1, 5, 7, 8, 9, 8 | 16 | 32));
        assertEquals("21/03/2025 18:00:00", PersianCalendar.formatJulianDay(45737.75, false));
        assertEquals("01/01/-0001", PersianCalendar.formatDayNumber(PersianCalendar.gregorianToJd(-1, 1, 1)));
    }

    /** A plain field text, without the Android runtime: clampText reads length, charAt and toString. */
    private static Editable field(String text) {
        // charAt and length answer from the string, and every other method returns the string
        // itself, which covers toString.
        return (Editable) Proxy.newProxyInstance(Editable.class.getClassLoader(), new Class<?>[]{Editable.class},
                (proxy, method, args) -> method.getName().equals("charAt") ? text.charAt((int) args[0])
                        : method.getName().equals("length") ? text.length() : text);
    }

    @Test
    public void clampText() {
        // Blank text gives the lower bound, and null gives it as well.
        assertEquals("01", PersianCalendar.clampText(field(" "), 1, 31, false));
        assertEquals("05", PersianCalendar.clampText(null, 5, 31, false));
        assertEquals("31", PersianCalendar.clampText(field("40"), 1, 31, false));
        // The true flag pads the digits to four after the sign, as years are written.
        assertEquals("-0007", PersianCalendar.clampText(field("-7"), -10, 10, true));
        // A leading space makes the text fall back to the lower bound instead of reading as 7.
        assertEquals("01", PersianCalendar.clampText(field(" 7"), 1, 31, false));
    }

    @Test
    public void names() {
        assertEquals("Farvard\u012bn (Ari)", CalendarState.persianMonthName(1, "en", true));
        // 14 is a multiple of 7, so it names the same day as 7, which is Saturday.
        assertEquals("Saturday", PersianCalendar.getWeekdayName(14, "en", false));
    }
}
