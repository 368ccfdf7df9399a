/*
 * Converts between day numbers and day/month/year text in three arithmetic schemes, and fills in
 * month lengths and month names for three language codes ("ar", "fa" and everything else).
 * formatPersianDate and persianToJulianDay split a day count into nested blocks of days and years
 * and rebuild it from them. formatIslamicDate and the arithmetic branch of tabularToJulianDay do
 * the same with another block set. For years outside 950 to 1950, calendarToJulianDay searches
 * SolarPosition values instead of using arithmetic. Several methods pass text to
 * PersianCalendar.parseDate and then read the shared PersianCalendar.state, so each read must
 * follow its parse. Code reaches the database only through getDbHelper, which needs dbHelper to be
 * set first.
 */
package app.calendar.listeners;

import android.content.res.Configuration;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Static helpers for converting between day numbers and Persian, Islamic and Gregorian dates
 * and for formatting dates and month names.
 */
public abstract class CalendarState {
    public static long currentDate = 0L;
    /**
     * Read only through getDbHelper, which throws if this is still null, so it must be assigned
     * before getLanguageIndex runs.
     */
    public static CalendarDbHelper dbHelper;
    public static int selectedDay = 0;
    public static int hijriType = 0;
    public static long minDate = 0L;
    public static int dayOffset;
    public static int launchCount;
    public static int weekStart = 0;
    public static int mode = 19;
    public static String language = "";
    public static long maxDate = 0L;
    /**
     * The reference is final, but setDefaults overwrites its fields in place. The starting values
     * come from the constructor arguments in the order DefaultsRecord defines.
     */
    public static final DefaultsRecord defaults = new DefaultsRecord(0, 0, 3, 1);

    public static final String takeLeft(final int count, String inText) {
        // A count above the string length is clamped, so takeLeft(3, "abcdef") gives "abc" and
        // takeLeft(10, "ab") gives "ab".
        Intrinsics.checkNotNullParameter(inText, "inText");
        int length = inText.length();
        return StringsKt.substring(inText, RangesKt.until(0, count > length ? length : count));
    }

    public static final String slice(String inText, int start, int len) {
        Intrinsics.checkNotNullParameter(inText, "inText");
        int length = inText.length();
        // start is 1-based. A start outside 1..length, a len of 0 or a len below -1 all give an
        // empty string; a len of -1 means "to the end".
        if (start < 1 || start > length || len == 0 || len < -1) return "";
        if (len == -1) {
            len = length - start + 1;
        }
        // A len that runs past the end is cut back, so slice("abcdef", 5, 10) gives "ef" and
        // slice("abcdef", 3, 2) gives "cd".
        if (start + len - 1 > length) {
            len = length - start + 1;
        }
        // Converts the 1-based start to the 0-based index that substring expects.
        start--;
        return StringsKt.substring(inText, RangesKt.until(start, len + start));
    }

    /**
     * Returns 0 when the absolute value of sine is 1, where the square root would be 0. The result is
     * in degrees through 180/pi.
     */
    public static final double asinDeg(double sine) {
        // For |sine| below 1, atan(sine / sqrt(1 - sine^2)) equals the arcsine in radians. For
        // example, sine 0.5 gives atan(0.577...), which is 30 degrees after scaling.
        return (Math.abs(sine) == 1.0) ? 0.0 : (Math.atan(sine / (Math.sqrt(Math.abs(1.0 - CalendarState.pow(sine, 2.0))) * ((Math.abs(1.0 - CalendarState.pow(sine, 2.0)) < 0.0) ? -1 : 1))) * 57.29577951308232);
    }

    public static final double cosDeg(double degrees) {
        // Multiplies by pi/180 to get radians, so cosDeg(60) is 0.5 up to rounding.
        return Math.cos(degrees * 0.017453292519943295);
    }

    /**
     * Returns a minus b times floorInt(a / b). A zero b returns a unchanged. With oneBased set, a zero
     * remainder becomes b, which gives results from 1 to b, as in (66, 33, true) giving 33.
     */
    public static final double mod(double a, double b, boolean oneBased) {
        double remainder = a;
        if (b != 0.0) {
            // Because floorInt rounds toward minus infinity, the remainder takes the sign of b:
            // mod(-1, 12, false) gives floorInt(-0.083) = -1, so -1 + 12 = 11.
            remainder -= CalendarState.floorInt(remainder / b) * b;
        }
        return ((remainder == 0.0) && oneBased) ? b : remainder;
    }

    public static final double sinDeg(double degrees) {
        return Math.sin(degrees * 0.017453292519943295);
    }

    public static final String padTwoDigits(int value) {
        // Only 0 to 9 get a leading zero: 7 gives "07", while -3 stays "-3" and 123 stays "123".
        return ((value < 0 || value >= 10) ? value : ("0" + value)).toString();
    }

    public static final String formatPersianDate(long jd) {
        // The offset is 0-based, counted from the fixed base day, and is reduced block by block
        // below. Each block size matches the one persianToJulianDay adds back, so the two methods
        // walk the same steps in opposite directions.
        double offset = jd - 1.0 - 2121444.0;
        int extraMonths = 0;
        // Blocks of 1029983 days count as 2820 years in year below. Inside one block, the capped
        // quotients then take 128-year, 29-year and 33-year blocks of 46751, 10592 and 12053 days.
        double cycle2820 = CalendarState.floorQuotient(offset, 1029983.0, 0);
        offset -= 1029983.0 * cycle2820;
        double cycle128 = CalendarState.floorQuotient(offset, 46751.0, 21);
        offset -= 46751.0 * cycle128;
        double cycle29 = CalendarState.floorQuotient(offset, 10592.0, 1);
        offset -= 10592.0 * cycle29;
        double cycle33 = CalendarState.floorQuotient(offset, 12053.0, 2);
        offset -= 12053.0 * cycle33;
        // The starting guess divides by 365, which can overshoot; the loop below corrects it.
        int yearInCycle = CalendarState.floorInt(offset / 365.0);
        double yearStart;
        // Steps yearInCycle down until its year start, the truncated (yearInCycle - 1) *
        // 365.250001 + 365, is not after offset.
        while (true) {
            yearStart = (yearInCycle - 1) * 365.250001;
            if (!(MathKt.truncate(yearStart) + 365.0 > offset)) {
                break;
            }
            yearInCycle--;
        }
        // After this, offset is the 0-based day within the year.
        offset -= MathKt.truncate(yearStart) + 365.0;
        // Adds up the years counted by every block, plus 474 and 1 from the base.
        int year = (int) (yearInCycle * 1.0 + (cycle33 * 33.0 + (cycle29 * 29.0 + (cycle128 * 128.0 + cycle2820 * 2820.0))) + 474.0 + 1.0);
        // Up to six whole 31-day months come first. For example, offset 200 gives 6 months (186
        // days) and leaves 14; the 30-day split then adds 0, which gives month 7, day 15.
        int month = CalendarState.floorQuotient(offset, 31.0, 6);
        double dayInMonth = offset - month * 31.0;
        if (month == 6) {
            // The cap of 5 keeps monthNumber at or below 12. Any surplus days stay in the last
            // month rather than spilling into a thirteenth.
            extraMonths = CalendarState.floorQuotient(dayInMonth, 30.0, 5);
            dayInMonth -= extraMonths * 30.0;
        }
        int monthNumber = month + extraMonths + 1;
        return CalendarState.padTwoDigits((int) (dayInMonth + 1)) + "/" + CalendarState.padTwoDigits(monthNumber) + "/" + CalendarState.formatYear(year);
    }

    public static final String formatDateAuto(long jd) {
        if (CalendarState.withinRange(jd, 1757663L, 5373194L)) {
            // formatIslamicDate(jd + 5) only supplies a first guess. reorderDate and parseDate
            // load that guess into PersianCalendar.state, which is read straight away, before any
            // other parse can replace it.
            PersianCalendar.parseDate(PersianCalendar.reorderDate(CalendarState.formatIslamicDate(5 + jd)));
            DateSelection state = PersianCalendar.state;
            int year = state.year;
            int month = state.month;
            int day = state.day;
            // The guess is turned back into a day number so that its distance from jd can be
            // measured.
            long guessJd = CalendarState.calendarToJulianDay(year, month, day);
            // A guess more than 180 days away moves year by one, toward
            // jd.
            if (Math.abs(guessJd - jd) > 180.0) {
                year += (guessJd > jd) ? -1 : 1;
            }
            int monthIndex = month - 1;
            // Subtracts the days before the guessed month and the day itself. For example, month
            // 8, day 10 subtracts 7 * 30 + 6 = 216 and then 9, which gives the day number of the
            // first day of that year.
            long yearStartJd = guessJd - (monthIndex > 6 ? monthIndex * 30 + 6 : monthIndex * 31) - day + 1L;
            if (yearStartJd > jd) {
                year -= 1;
                // When the start found is after jd, the previous year's first day is looked up
                // directly instead of being derived from the guess.
                yearStartJd = CalendarState.calendarToJulianDay(year, 1, 1);
            }
            long dayInYear = jd - yearStartJd;
            // The cap of 11 keeps monthInYear a month index from 0 to 11.
            int monthInYear = CalendarState.floorQuotient(dayInYear, 30.0, 11);
            long monthStart;
            // Step back until the month starts on or before the day of the year
            while (true) {
                monthStart = monthInYear > 6 ? monthInYear * 30 + 6 : monthInYear * 31;
                if (monthStart <= dayInYear || monthInYear <= 0) {
                    break;
                }
                monthInYear--;
            }
            // The day is the distance from the month start, plus 1. For example, dayInYear 200
            // gives monthInYear 6, a start of 186, and so 15/07.
            return CalendarState.padTwoDigits((int) (dayInYear - monthStart + 1L)) + "/" + CalendarState.padTwoDigits(monthInYear + 1) + "/" + CalendarState.formatYear(year);
        } else {
            return CalendarState.formatIslamicDate(jd);
        }
    }

    public static final String formatIslamicDate(long jd) {
        // Works like formatPersianDate with another block set: 12053 days count as 33 years, 1461
        // days as 4 years, and the remainder is counted in 365-day years. Those are the same
        // constants that the arithmetic branch of tabularToJulianDay adds.
        double offset = jd - 1.0 - 1948319.0;
        int extraMonths = 0;
        int cycle33 = CalendarState.floorQuotient(offset, 12053.0, 0);
        offset -= cycle33 * 12053.0;
        // With at most 7 four-year groups, 28 years are covered. Giving the eighth group a cap of
        // 4 instead of 3 lets it hold five years, so year positions run from 1 to 33.
        int cycle4 = CalendarState.floorQuotient(offset, 1461.0, 7);
        offset -= cycle4 * 1461.0;
        int yearInCycle = CalendarState.floorQuotient(offset, 365.0, cycle4 == 7 ? 4 : 3);
        offset -= yearInCycle * 365.0;
        int year = cycle4 * 4 + cycle33 * 33 + yearInCycle + 1;
        // The months split as in formatPersianDate: six 31-day months, then 30-day months capped
        // at 5 more.
        int month = CalendarState.floorQuotient(offset, 31.0, 6);
        double dayOfMonth = offset - month * 31;
        if (month == 6) {
            extraMonths = CalendarState.floorQuotient(dayOfMonth, 30.0, 5);
        }
        int monthNumber = month + extraMonths + 1;
        // The extra 30-day months are subtracted here rather than from dayOfMonth above; the
        // printed day is the same either way.
        return CalendarState.padTwoDigits((int) (dayOfMonth - extraMonths * 30 + 1)) + "/" + CalendarState.padTwoDigits(monthNumber) + "/" + CalendarState.formatYear(year);
    }

    public static final double pow(double base, double exponent) {
        // A zero exponent returns 1 without calling Math.pow.
        return (exponent == 0.0) ? 1.0 : Math.pow(base, exponent);
    }


    public static final boolean isWithinDouble(double value, double start, double endInclusive) {
        // Both ends are inclusive; withinRange and isWithinInt follow the same rule for long and
        // int values.
        return start <= value && value <= endInclusive;
    }

    public static final boolean withinRange(long value, long start, long endInclusive) {
        return start <= value && value <= endInclusive;
    }

    public static final int birashkMonthLength(int year, int month) {
        int leap = CalendarState.isLeapYear(year);
        // Months 1 to 6 have 31 days, 7 to 11 have 30, and month 12 has 29 plus the 0 or 1 from
        // isLeapYear.
        return month > 6 ? (month != 12 ? 30 : leap + 29) : 31;
    }

    /**
     * Months other than 12 have 29 days plus month mod 2: odd months have 30 and even months have 29.
     */
    public static final int islamicMonthLength(int year, int month) {
        // Month 12 adds whatever PersianCalendar.islamicYearDays returns for the year to 29.
        int lastMonthLength = 29 + PersianCalendar.islamicYearDays(year);
        return (month == 12) ? lastMonthLength : (29 + (int) mod(month, 2.0, false));
    }

    public static final int jalaliMonthLength(int year, int month) {
        if (CalendarState.isWithinInt(year, -521, 9377)) {
            int nextYear = year + 1;
            // The year length is the gap between the day numbers of two consecutive first days.
            // For years outside 950 to 1950, each of these two calls may run the solar search in
            // calendarToJulianDay.
            int yearLength = (int) (CalendarState.calendarToJulianDay(nextYear, 1, 1) - CalendarState.calendarToJulianDay(year, 1, 1));
            if (month >= 7) {
                if (month == 12) {
                    // The first eleven months hold 6 * 31 + 5 * 30 = 336 days, so a 365-day year
                    // gives 29 here and a 366-day year gives 30.
                    return yearLength - 336;
                }
                return 30;
            }
        } else {
            // Outside -521 to 9377, the length of month 12 comes from the 33-year rule in
            // isLeapYearTabular instead.
            int leap = CalendarState.isLeapYearTabular(year);
            if (month >= 7) {
                if (month == 12) {
                    return leap + 29;
                }
                return 30;
            }
        }
        return 31;
    }

    public static boolean isWithinInt(int value, int start, int endInclusive) {
        return start <= value && value <= endInclusive;
    }

    public static final String islamicMonthName(int month, String languageCode, boolean addMonthNumber) {
        String baseMonth;
        // month must be 0 to 12: index 0 holds an empty string, and any other value throws
        // ArrayIndexOutOfBoundsException. The "ar" and "fa" codes each use their own array.
        if (!languageCode.equals("ar")) {
            if (languageCode.equals("fa")) {
                String[] monthsFa = new String[]{"", "\u0645\u062d\u0631\u0645", "\u0635\u0641\u0631",
                        "\u0631\u0628\u06cc\u0639 \u0627\u0644\u0627\u0648\u0644",
                        "\u0631\u0628\u06cc\u0639 \u0627\u0644\u0627\u062e\u0631",
                        "\u062c\u0645\u0627\u062f\u06cc \u0627\u0644\u0627\u0648\u0644",
                        "\u062c\u0645\u0627\u062f\u06cc \u0627\u0644\u0627\u062e\u0631", "\u0631\u062c\u0628",
                        "\u0634\u0639\u0628\u0627\u0646", "\u0631\u0645\u0636\u0627\u0646", "\u0634\u0648\u0627\u0644",
                        "\u0630\u06cc \u0627\u0644\u0642\u0639\u062f\u0647", "\u0630\u06cc \u0627\u0644\u062d\u062c\u0647"};
                return monthsFa[month];
            } else if (!addMonthNumber) {
                baseMonth = new String[]{"", "Muharram", "Sa-far", "Rabeul-Awwal", "Rabeul-Aakhar", "Jumada Al-Oola", "Jumada Al-Aakhirah", "Ra-jab", "Shabaan", "Ramadhan", "Shawwal", "Dhul-Qedah", "Dhul-Hijjah"}[month];
            } else {
                baseMonth = new String[]{"", "Muharram", "Sa-far", "Rabi-I", "Rabi-II", "Jumada-I", "Jumada-II", "Ra-jab", "Shabaan", "Ramadhan", "Shawwal", "Dhul-Qedah", "Dhul-Hijjah"}[month];
            }
        } else {
            baseMonth = new String[]{"", "\u0645\u062d\u0631\u0645", "\u0635\u0641\u0631",
                    "\u0631\u0628\u064a\u0639 \u0627\u0644\u0623\u0648\u0644",
                    "\u0631\u0628\u064a\u0639 \u0627\u0644\u0622\u062e\u0631",
                    "\u062c\u0645\u0627\u062f\u0649 \u0627\u0644\u0623\u0648\u0644\u0649",
                    "\u062c\u0645\u0627\u062f\u0649 \u0627\u0644\u0622\u062e\u0631\u0629", "\u0631\u062c\u0628",
                    "\u0634\u0639\u0628\u0627\u0646", "\u0631\u0645\u0636\u0627\u0646", "\u0634\u0648\u0627\u0644",
                    "\u0630\u0648 \u0627\u0644\u0642\u0639\u062f\u0629", "\u0630\u0648 \u0627\u0644\u062d\u062c\u0629"}[month];
        }
        return baseMonth;
    }

    public static final int gregorianMonthLength(int year, int month) {
        // Months outside 1 to 12 return 0, and February adds
        // PersianCalendar.isGregorianLeapYear(year) to 28.
        return (month != 1 && month != 3 && month != 5 && month != 7 && month != 8 && month != 10 && month != 12) ? ((month == 4 || month == 6 || month == 9 || month == 11) ? 30 : ((month != 2) ? 0 : PersianCalendar.isGregorianLeapYear(year) + 28)) : 31;
    }

    public static final String gregorianMonthName(int month, String languageCode, boolean addSyriacMonthName) {
        String baseMonth;
        // As with the other name lookups, index 0 gives an empty string and an index outside 0 to
        // 12 throws.
        if (!languageCode.equals("ar")) {
            if (languageCode.equals("fa")) {
                String[] monthsFa = new String[]{"", "\u0698\u0627\u0646\u0648\u06cc\u0647", "\u0641\u0648\u0631\u06cc\u0647",
                        "\u0645\u0627\u0631\u0633", "\u0622\u0648\u0631\u06cc\u0644", "\u0645\u06cc",
                        "\u0698\u0648\u0626\u0646", "\u062c\u0648\u0644\u0627\u06cc", "\u0622\u06af\u0648\u0633\u062a",
                        "\u0633\u067e\u062a\u0627\u0645\u0628\u0631", "\u0627\u06a9\u062a\u0628\u0631",
                        "\u0646\u0648\u0627\u0645\u0628\u0631", "\u062f\u0633\u0627\u0645\u0628\u0631"};
                return monthsFa[month];
            } else {
                baseMonth = new String[]{"", "January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"}[month];
            }
        } else {
            baseMonth = new String[]{"", "\u064a\u0646\u0627\u064a\u0631", "\u0641\u0628\u0631\u0627\u064a\u0631",
                    "\u0645\u0627\u0631\u0633", "\u0623\u0628\u0631\u064a\u0644", "\u0645\u0627\u064a\u0648",
                    "\u064a\u0648\u0646\u064a\u0648", "\u064a\u0648\u0644\u064a\u0648",
                    "\u0623\u063a\u0633\u0637\u0633", "\u0633\u0628\u062a\u0645\u0628\u0631",
                    "\u0623\u0643\u062a\u0648\u0628\u0631", "\u0646\u0648\u0641\u0645\u0628\u0631",
                    "\u062f\u064a\u0633\u0645\u0628\u0631"}[month];
            // Only the "ar" branch appends the Syriac month name; the other branches ignore the
            // flag.
            return addSyriacMonthName ? (baseMonth + " (" + PersianCalendar.getSyriacMonthName(month) + ")") : (baseMonth);
        }
        return baseMonth;
    }

    /**
     * The result times divisor never exceeds dividend, because the loop only steps down. A positive max
     * caps the result first, and 0 means no cap. For example, with dividend 400, divisor 31 and max 6, any
     * quotient above 6 becomes 6, and 6 * 31 = 186 stays.
     */
    public static final int floorQuotient(double dividend, double divisor, int max) {
        // With no cap, a negative dividend gives a negative result: for -10 and 31,
        // floorInt(-0.32) is -1, and -31 is not above -10.
        int res = CalendarState.floorInt(dividend / divisor);
        if (max > 0 && res > max) {
            res = max;
        }
        while ((res * divisor) > dividend) {
            --res;
        }
        return res;
    }

    /**
     * dbHelper must be set before use; when it is null this method never returns normally.
     */
    public static final CalendarDbHelper getDbHelper() {
        CalendarDbHelper helper = dbHelper;
        if (helper == null) {
            // This call throws UninitializedPropertyAccessException. The throw null after it is
            // never reached; it only ends the branch for Java's flow rules.
            Intrinsics.throwUninitializedPropertyAccessException("dbHelper");
            throw null;
        }
        return helper;
    }

    /**
     * "ar" gives 0, "fa" gives 2 and every other language gives 1, the same mapping
     * languageCode reverses.
     */
    public static final int getDefaultLanguage() {
        String locale = Locale.getDefault().getLanguage();
        Intrinsics.checkNotNullExpressionValue(locale, "getLanguage(...)");
        // Only the first two letters of the locale language are compared.
        String code = takeLeft(2, locale);
        // Each hash test is paired with an equals check on the same code, so a different code with
        // a matching hash still falls through to 1.
        int hashCode = code.hashCode();
        if (hashCode != 3121) {
            if (hashCode != 3241) {
                if (hashCode == 3259 && code.equals("fa")) {
                    return 2;
                }
            } else {
                code.equals("en");
            }
        } else if (code.equals("ar")) {
            return 0;
        }
        return 1;
    }

    public static final long persianToJulianDay(int year, int month, int day) {
        // Turns a year, month and day back into a day number with the same blocks that
        // formatPersianDate removes. The year is rebased by 474 and 1, then split into 2820-,
        // 128-, 29- and 33-year blocks with the same caps.
        double yearOffset = year - 1.0 - 474.0;
        int monthIndex = month - 1;
        double cycle2820 = CalendarState.floorQuotient(yearOffset, 2820.0, 0);
        double rest = yearOffset - 2820.0 * cycle2820;
        double cycle128 = CalendarState.floorQuotient(rest, 128.0, 21);
        rest -= 128.0 * cycle128;
        double cycle29 = CalendarState.floorQuotient(rest, 29.0, 1);
        rest -= 29.0 * cycle29;
        double cycle33 = CalendarState.floorQuotient(rest, 33.0, 2);
        // Years left inside the last block count truncated multiples of 365.250001 days. The days
        // before the month come next: month 7 adds 6 * 31 = 186, and month 8 adds 7 * 30 + 6 =
        // 216.
        return (long) (MathKt.truncate((rest - 33.0 * cycle33 - 1) * 365.250001) + 365.0
                + (cycle33 * 12053.0 + (cycle29 * 10592.0 + (cycle128 * 46751.0 + cycle2820 * 1029983.0)))
                + (monthIndex > 6 ? monthIndex * 30 + 6 : monthIndex * 31)
                + day + 2121444.0);
    }

    public static final long tabularToJulianDay(int year, int month, int day) {
        if (CalendarState.isWithinInt(year, -521, 9377)) {
            // Inside -521 to 9377 the tabular arithmetic is skipped entirely and
            // calendarToJulianDay answers instead.
            return CalendarState.calendarToJulianDay(year, month, day);
        }
        int yearIndex = year - 1;
        int monthIndex = month - 1;
        int cycle33 = CalendarState.floorQuotient(yearIndex + 0.0, 33.0, 0);
        int yearInCycle = yearIndex - cycle33 * 33;
        // The cap of 7 lets the last four-year group run on to the end of the 33-year block. This
        // mirrors the cap in formatIslamicDate.
        int cycle4 = CalendarState.floorQuotient(yearInCycle + 0.0, 4.0, 7);
        return (long) ((yearInCycle - cycle4 * 4) * 365.0 + (cycle4 * 1461.0 + cycle33 * 12053.0)
                + (monthIndex > 6 ? monthIndex * 30 + 6 : monthIndex * 31) + day + 1948319.0);
    }

    public static final int isLeapYearTabular(int year) {
        // The 1-based mod gives positions 1 to 33, so years 33 and 66 both land on position 33.
        int yearInCycle = (int) mod(year, 33.0, true);
        // Eight positions out of every 33 return 1: 4, 8, 12, 16, 20, 24, 28 and 33.
        return (yearInCycle != 4 && yearInCycle != 8 && yearInCycle != 12 && yearInCycle != 16 && yearInCycle != 20 && yearInCycle != 24 && yearInCycle != 28 && yearInCycle != 33) ? 0 : 1;
    }

    public static final int isLeapYear(int year) {
        // Rebases the year by 474 and reduces it into 0..2819. The 1-based mod 128 then gives
        // 1..128, where a remainder of 0 becomes 128.
        int yearIn2820 = (int) mod(year - 474.0, 2820.0, false);
        int yearIn128 = (int) mod(yearIn2820, 128.0, true);
        // 31 of the 128 positions return 1. For example, year 474 gives position 128 and returns
        // 1, year 478 gives 4 and returns 0, and year 479 gives 5 and returns 1.
        if (yearIn128 != 5 && yearIn128 != 9 && yearIn128 != 13 && yearIn128 != 17 && yearIn128 != 21 && yearIn128 != 25 && yearIn128 != 29 && yearIn128 != 34 && yearIn128 != 38 && yearIn128 != 42 && yearIn128 != 46 && yearIn128 != 50 && yearIn128 != 54 && yearIn128 != 58 && yearIn128 != 62 && yearIn128 != 67 && yearIn128 != 71 && yearIn128 != 75 && yearIn128 != 79 && yearIn128 != 83 && yearIn128 != 87 && yearIn128 != 91 && yearIn128 != 95 && yearIn128 != 100 && yearIn128 != 104 && yearIn128 != 108 && yearIn128 != 112 && yearIn128 != 116 && yearIn128 != 120 && yearIn128 != 124 && yearIn128 != 128) {
            return 0;
        }
        return 1;
    }

    public static final int indexFrom(int startIndex, String string, String lookFor) {
        Intrinsics.checkNotNullParameter(string, "string");
        startIndex = startIndex - 1;
        Intrinsics.checkNotNullParameter(string, "<this>");
        // Both positions are 1-based, so "not found" comes back as 0. indexFrom(1, "12.5", ".")
        // gives 3.
        return string.indexOf(lookFor, startIndex) + 1;
    }

    public static final String persianMonthName(int month, String languageCode, boolean addZodiacName) {
        String baseMonth;
        // The "ar" and "fa" codes share one array and append the full zodiac name. Other languages
        // get a Latin spelling with only the first three characters of the zodiac name.
        if (!languageCode.equals("ar") && !languageCode.equals("fa")) {
            String[] monthsFaAfgh = {"", "Farvard\u012bn", "Ordibehesht", "Khordad", "T\u012br", "Mordad", "Shahrivar", "Mehr", "Aban", "Azar", "Dey", "Bahman", "Esfand"};
            // ArrayList.get throws IndexOutOfBoundsException for a month outside 0 to 12; month 0
            // gives an empty string.
            baseMonth = new ArrayList<>(ArraysKt.asList(monthsFaAfgh)).get(month);
            if (addZodiacName) {
                baseMonth = baseMonth + " (" + takeLeft(3, PersianCalendar.getZodiacName(month, languageCode)) + ")";
            }
        } else {
            String[] monthsFa = new String[]{"", "\u0641\u0631\u0648\u0631\u062f\u064a\u0646",
                    "\u0627\u0631\u062f\u064a\u0628\u0647\u0634\u062a", "\u062e\u0631\u062f\u0627\u062f",
                    "\u062a\u064a\u0631", "\u0645\u0631\u062f\u0627\u062f", "\u0634\u0647\u0631\u064a\u0648\u0631",
                    "\u0645\u0647\u0631", "\u0622\u0628\u0627\u0646", "\u0622\u0630\u0631", "\u062f\u064a",
                    "\u0628\u0647\u0645\u0646", "\u0627\u0633\u0641\u0646\u062f"};
            baseMonth = new ArrayList<>(ArraysKt.asList(monthsFa)).get(month);
            if (addZodiacName) {
                baseMonth = baseMonth + " (" + PersianCalendar.getZodiacName(month, languageCode) + ")";
            }
        }
        return baseMonth;
    }

    public static final int getLanguageIndex() {
        // Takes the first stored record, so an empty result from loadDefaults throws. The record
        // is copied into defaults before languageIndex is read back.
        Object record = CalendarState.getDbHelper().loadDefaults().get(0);
        Intrinsics.checkNotNullExpressionValue(record, "get(...)");
        CalendarState.setDefaults((DefaultsRecord) record);
        return defaults.languageIndex;
    }

    /**
     * defaults is final but its fields are overwritten in place, so every holder of the
     * reference sees the new date.
     */
    public static final void setDefaults(DefaultsRecord record) {
        CalendarState.defaults.languageIndex = record.languageIndex;
        CalendarState.defaults.hijriType = record.hijriType;
        CalendarState.defaults.storedOffset = record.storedOffset;
        CalendarState.defaults.firstDayOfWeek = record.firstDayOfWeek;
    }

    public static final String languageCode(int index) {
        // Index 0 gives "ar", 2 gives "fa", and every other index, 5 for example, gives "en".
        String code = "en";
        if (index == 0)
            code = "ar";
        else if (index == 2)
            code = "fa";

        return code;
    }

    public static final void applyFontScaleFix(AppCompatActivity activity) {
        Configuration configuration = activity.getResources().getConfiguration();
        // Forces the font scale to 1 on the configuration object that getConfiguration returns,
        // which drops any user font scaling.
        configuration.fontScale = 1.0F;
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        // Fills displayMetrics with the current display values before scaledDensity is
        // overwritten. With fontScale at 1, scaledDensity simply equals density.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        displayMetrics.scaledDensity = configuration.fontScale * displayMetrics.density;
        int xdpi = (int) activity.getResources().getDisplayMetrics().xdpi;

        // Rounds xdpi up to a density bucket: 1..120 gives 120, and so on up to 481..640, which
        // gives 640. For example, xdpi 300 gives 320; a value of 0 or less, or above 640, gives 0.
        configuration.densityDpi = 1 <= xdpi && xdpi < 121 ? 120
                : 121 <= xdpi && xdpi < 161 ? 160
                : 161 <= xdpi && xdpi < 241 ? 240
                : 241 <= xdpi && xdpi < 321 ? 320
                : 321 <= xdpi && xdpi < 481 ? 480
                : 481 <= xdpi && xdpi < 641 ? 640 : 0;
        // Applies the changed configuration and metrics through the base context's resources.
        activity.getBaseContext().getResources().updateConfiguration(configuration, displayMetrics);
    }

    public static final double getFraction(double value) {
        double signum = (value < 0.0) ? -1 : 1;
        // toPlainString avoids exponent notation, so 1.0E10 becomes "10000000000", which has no
        // point and gives 0.0. NaN and infinite values make the BigDecimal constructor throw
        // NumberFormatException.
        String plain = new BigDecimal(String.valueOf(value)).toPlainString();
        Intrinsics.checkNotNull(plain);
        int point = CalendarState.indexFrom(1, plain, ".");
        // Keeps the point and the digits after it, then prefixes "0". For example, -2.75 gives
        // ".75", then "0.75", then -0.75 after the sign is applied.
        String fractionText = point > 0 ? "0".concat(slice(plain, point, -1)) : "0.0";
        return (Double.parseDouble(fractionText) * signum);
    }

    public static final String formatYear(int year) {
        String sign = year < 0 ? "-" : "";
        // Years with four or more digits are returned as they are, sign included, so 12345 stays
        // "12345".
        int digits = String.valueOf(Math.abs(year)).length();
        if (digits >= 4) {
            return String.valueOf(year);
        }
        String padded = "000" + Math.abs(year);
        Intrinsics.checkNotNullParameter(padded, "inText");
        int length = padded.length();
        // Keeps the last four characters of "000" plus the digits. For example, 42 gives "00042",
        // begin is 1, and the result is "0042"; -42 gives "-0042".
        int begin = (length - (4 > length ? length : 4));
        return sign.concat(StringsKt.substring(padded, RangesKt.until(begin, length)));
    }

    /**
     * A negative number with a nonzero fraction has one subtracted from the result of MathKt.truncate.
     */
    public static final int floorInt(double value) {
        // For example, -2.5 has fraction -0.5, so the result is -1 + -2 = -3. For 2.5 it is 2, and
        // for -3.0 it stays -3. The cast to int saturates for values beyond the int range.
        return (int) ((getFraction(value) == 0.0) ? MathKt.truncate(value) : ((value < 0.0) ? -1 : 0) + MathKt.truncate(value));
    }

    public static final boolean isNumeric(Object string) {
        Intrinsics.checkNotNullParameter(string, "string");
        try {
            // Double.parseDouble also accepts "NaN", "Infinity" and surrounding whitespace, so
            // those count as numeric.
            Double.parseDouble(string.toString());
            return true;
        } catch (NumberFormatException ignored) {
            return false;
        }
    }

    public static final long calendarToJulianDay(int year, int month, int day) {
        // Inside 950 to 1950, these years get a one-day correction: one day earlier below 1400 and
        // one day later from 1400 on.
        Integer[] darianLeapYears = {950, 954, 983, 987, 1016, 1049, 1082, 1111, 1115, 1144, 1210, 1243, 1404, 1437, 1470, 1532, 1536, 1565, 1569, 1598, 1631, 1660, 1664, 1693, 1697, 1726, 1730, 1759, 1763, 1788, 1792, 1796, 1821, 1825, 1829, 1854, 1858, 1862, 1887, 1891, 1895, 1916, 1920, 1924, 1928, 1949};
        if (CalendarState.isWithinInt(year, 950, 1950)) {
            long jd = CalendarState.persianToJulianDay(year, month, day);
            for (int darianLeapYear : darianLeapYears) {
                if (year == darianLeapYear) {
                    jd = (year < 1400) ? (jd - 1) : (jd + 1);
                    break;
                }
            }
            return jd;
        }
        // The search window runs from four days before to four days after the arithmetic first day
        // of the year, and the end is pushed out one more day.
        double yearStartDays = PersianCalendar.jdToDays(persianToJulianDay(year, 1, 1) + 0.0);
        double searchFrom = Double.parseDouble(PersianCalendar.getJulianDate(MathKt.truncate(yearStartDays - 4.0)).toString());
        double searchTo = Double.parseDouble(PersianCalendar.getJulianDate(MathKt.truncate(yearStartDays + 4.0)).toString()) + 1.0;
        double minDifference = 999999.0;
        double bestMoment = 0.0;
        // Search in steps of a day, an hour, a minute and a second for the moment
        // at which the ecliptic longitude is closest to zero
        while (PersianCalendar.dayToJulian(searchFrom) < PersianCalendar.dayToJulian(searchTo)) {
            searchFrom = PersianCalendar.dateTimeToJd(searchFrom, 24.0);
            double difference = SolarPosition.angularDifference(0.0, SolarPosition.getEclipticLongitude(SolarPosition.formatJulianDay(searchFrom)));
            if (difference < minDifference) {
                minDifference = difference;
                bestMoment = searchFrom;
            }
        }
        double oneDay = 1;
        // Narrows the window to one day on each side of the best daily moment for the hourly pass.
        searchFrom = bestMoment - oneDay;
        searchTo = oneDay + bestMoment;
        while (PersianCalendar.dayToJulian(searchFrom) < PersianCalendar.dayToJulian(searchTo)) {
            searchFrom = PersianCalendar.dateTimeToJd(searchFrom, 1.0);
            double difference = SolarPosition.angularDifference(0.0, SolarPosition.getEclipticLongitude(SolarPosition.formatJulianDay(searchFrom)));
            if (difference < minDifference) {
                minDifference = difference;
                bestMoment = searchFrom;
            }
        }
        // If the final difference is still above one second's step (0.0002777777777777778), -1
        // replaces the best moment before the 3.5 shift. Later dates then derive from that value.
        double notFound = -1.0;
        searchFrom = PersianCalendar.dateTimeToJd(bestMoment, -1.0);
        searchTo = PersianCalendar.dateTimeToJd(bestMoment, 1.0);
        while (PersianCalendar.dayToJulian(searchFrom) < PersianCalendar.dayToJulian(searchTo)) {
            searchFrom = PersianCalendar.dateTimeToJd(searchFrom, 0.016666666666666666);
            double difference = SolarPosition.angularDifference(0.0, SolarPosition.getEclipticLongitude(SolarPosition.formatJulianDay(searchFrom)));
            if (difference < minDifference) {
                bestMoment = searchFrom;
                minDifference = difference;
            }
        }
        searchFrom = PersianCalendar.dateTimeToJd(bestMoment, -0.016666666666666666);
        searchTo = PersianCalendar.dateTimeToJd(bestMoment, 0.016666666666666666);
        while (PersianCalendar.dayToJulian(searchFrom) < PersianCalendar.dayToJulian(searchTo)) {
            searchFrom = PersianCalendar.dateTimeToJd(searchFrom, 0.0002777777777777778);
            double difference = SolarPosition.angularDifference(0.0, SolarPosition.getEclipticLongitude(SolarPosition.formatJulianDay(searchFrom)));
            if (difference < minDifference) {
                bestMoment = searchFrom;
                minDifference = difference;
            }
        }
        double equinox = PersianCalendar.dateTimeToJd(!(minDifference > 0.0002777777777777778) ? PersianCalendar.dateTimeToJd(bestMoment, 0.0) : notFound, 3.5);
        // Turns the shifted moment into a date. The year, month and day are copied out of the
        // shared state at once, because the next parseDate call replaces them.
        PersianCalendar.parseDate(PersianCalendar.reorderDate(PersianCalendar.formatDayNumber((long) PersianCalendar.dayToJulian(equinox))));
        DateSelection state = PersianCalendar.state;
        int equinoxYear = state.year;
        int equinoxMonth = state.month;
        int equinoxDay = state.day;
        String equinoxDate = PersianCalendar.formatDate(equinoxYear, equinoxMonth, equinoxDay, 0.0, 0, 0.0, 120);
        Intrinsics.checkNotNullParameter(equinoxDate, "inDate");
        // The first ten characters of the formatted date, followed by midnight, form the text that
        // is parsed before each computeSunPosition call.
        String midnight = takeLeft(10, equinoxDate).concat(" 00:00:00");
        Intrinsics.checkNotNullParameter(midnight, "inDate");
        PersianCalendar.parseDate(midnight);
        SolarPosition.computeSunPosition(state.year, state.month, state.day, state.hour, state.minute, state.second, 35.721853, 52.5);
        SolarResult firstResult = SolarPosition.result;
        double noonTime = firstResult.ra;
        PersianCalendar.parseDate(midnight);
        SolarPosition.computeSunPosition(state.year, state.month, state.day, state.hour, state.minute, state.second, 35.721853, 52.5);
        // Hours in 0..24, taken from the first result's ra and localSiderealTime plus 3.5.
        Double localTime = mod(noonTime - firstResult.localSiderealTime + 3.5, 24.0, false);
        String datePart = equinoxDate.concat(" ");
        // The appended space guarantees that a space is found. takeLeft keeps the text up to and
        // including the first space, so dateText ends ready for timeText.
        String dateText = takeLeft(indexFrom(1, equinoxDate.concat(" "), " "), datePart);
        String timeText;
        if (!CalendarState.isNumeric(localTime)) {
            timeText = localTime.toString();
        } else {
            // Rounds the absolute value to a multiple of 1/86400 and wraps it into 0..24 before it
            // is split into parts.
            double hours = mod(Math.rint(Math.abs(Double.parseDouble(localTime.toString())) * 86400.0) / 86400.0, 24.0, false);
            int hour = (int) MathKt.truncate(hours);
            double minutes = getFraction(hours) * 60.0;
            int minute = (int) MathKt.truncate(minutes);
            double second = Math.rint(getFraction(minutes) * 60.0);
            // Carries are applied from seconds up to hours. For example, 12.99999 hours gives 12,
            // then 59 minutes and 60 seconds, which carries to 13:00:00; an hour of 24 wraps to 0.
            if (second > 59.0) {
                minute++;
                second = 0.0;
            }
            if (minute > 59) {
                hour++;
                minute = 0;
            }
            timeText = padTwoDigits(hour > 23 ? 0 : hour) + ":" + padTwoDigits(minute) + ":" + padTwoDigits((int) second);
        }
        // Parses the date with the computed time. Its day number plus the time as a fraction of 24
        // hours gives moment.
        PersianCalendar.parseDate(dateText + timeText);
        double dayNumber = PersianCalendar.gregorianToDays(state.year, state.month, state.day) + 0.0;
        double hourValue = state.hour;
        int minuteValue = state.minute;
        double moment = PersianCalendar.dateTimeToJd(dayNumber, PersianCalendar.toDayFraction(hourValue, state.second, minuteValue) * 24.0);
        // Every azimuth in this method is taken with the hour shifted by -3.5, using format code
        // 64.
        double azimuth = SolarPosition.getAzimuth(PersianCalendar.formatDate(state.year, state.month, state.day, state.hour - 3.5, state.minute, state.second, 64));
        double transitHours;
        // If the azimuth is 180, or within 1/7200 of it, the moment is kept as it is.
        // Otherwise the moment is searched up to 8 seconds (8 / 86400 days) on the side where 180
        // lies.
        if (azimuth != 180.0) {
            if (SolarPosition.angularDifference(180.0, azimuth) < 0.0001388888888888889) {
                transitHours = Math.abs(getFraction(moment)) * 24.0;
            } else {
                // When the azimuth is below 180, the search covers moment to moment + 8 s. When it
                // is above 180, it covers moment - 8 s to moment. Starting one step early makes
                // the first step land on the window's start.
                double searchEnd = (!(azimuth < 180.0) ? 0.0 : 8.0) / 86400.0 + moment;
                double current = moment - (azimuth > 180.0 ? 8.0 : 0.0) / 86400.0 - 1.1574074074074073e-05;
                double closest = 99999.0;
                // Step one second at a time towards the moment the value is closest to 180
                while (current < searchEnd) {
                    current += 1.1574074074074073e-05;
                    PersianCalendar.parseDate(current);
                    DateSelection stepState = PersianCalendar.state;
                    double difference = SolarPosition.angularDifference(180.0, SolarPosition.getAzimuth(PersianCalendar.formatDate(stepState.year, stepState.month, stepState.day, stepState.hour - 3.5, stepState.minute, stepState.second, 64)));
                    // Only a strictly closer step counts. A difference under 1/7200 ends the
                    // search at once with that step.
                    if (!(difference < closest)) {
                        continue;
                    }
                    if (difference < 0.0001388888888888889) {
                        moment = current;
                        break;
                    }
                    closest = difference;
                    moment = current;
                }
                transitHours = Math.abs(getFraction(moment)) * 24.0;
            }
        } else {
            transitHours = Math.abs(getFraction(moment)) * 24.0;
        }
        long equinoxDays = PersianCalendar.gregorianToDays(equinoxYear, equinoxMonth, equinoxDay);
        // If the shifted moment's time of day, in hours, comes after transitHours, the year starts
        // a day later. The final minus 1 makes adding day below count from 1.
        long firstDay = (getFraction(Math.abs(equinox)) * 24.0 > transitHours ? equinoxDays + 1L : equinoxDays) - 1L;
        int monthIndex = month - 1;
        // Adds the days before the month, using the same 31/30 split, plus the day and the fixed
        // base. For month 1, day 1 that is firstDay + 0 + 1 + 2415018.
        return firstDay + (monthIndex > 6 ? monthIndex * 30 + 6 : monthIndex * 31) + day + 2415018;
    }
}
