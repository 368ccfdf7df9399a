/*
 * Converts between calendar dates, text and floating day counts, and keeps the last parsed or
 * normalized date in one shared static DateSelection. gregorianToDays and formatJulianDay turn a
 * Gregorian date into a day count and back. dayToJulian and jdToDays move that count to and from a
 * scale shifted by 2415018. parseDate and setFields write the shared state, and getJulianDate and
 * formatDate read its fields right after filling them, so any later write replaces what an earlier
 * call left. The rest maps indexes to weekday, month and zodiac names, handles a 30-year Islamic
 * cycle, and rearranges date text.
 */
package app.calendar.listeners;

import android.text.Editable;

import kotlin.math.MathKt;
import kotlin.text.StringsKt;

public abstract class PersianCalendar {
    /**
     * Shared by every method that parses or normalizes, and written in place rather than returned,
     * so a caller must read its fields before the next such call.
     */
    public static final DateSelection state = new DateSelection();

    /**
     * Returns the day count with its time of day as a fraction, going from the fields that
     * parseDate leaves in state through gregorianToDays and dateTimeToJd.
     */
    public static Object getJulianDate(Double dayNumber) {
        boolean numeric = CalendarState.isNumeric(dayNumber);
        DateSelection dateSelection = state;
        // A value that already counts as numeric is passed back as it is, with no parsing.
        if (numeric) {
            return dayNumber;
        }
        parseDate(dayNumber);
        // The hour, second and minute passed to toDayFraction are multiplied back to hours,
        // because dateTimeToJd takes hours.
        double days = gregorianToDays(dateSelection.year, dateSelection.month, dateSelection.day) + 0.0d;
        return Double.valueOf(dateTimeToJd(days, toDayFraction(dateSelection.hour, dateSelection.second, dateSelection.minute) * 24.0d));
    }
    
    /**
     * Text in year/MM/DD form, with or without a time, is split into fields by position, and
     * numeric text is first turned into a day/MM/year string by formatJulianDay. Either way the
     * result goes into state.
     */
    public static void parseDate(Object inDate) {
        // Empty input leaves every state field untouched.
        if (!inDate.equals("")) {
            String trim = StringsKt.trim(inDate.toString()).toString();
            DateSelection dateSelection = state;
            dateSelection.input = trim;
            if (!CalendarState.isNumeric(trim)) {
                // A date with no space has no time part, so midnight is added and the fixed
                // offsets below always find an hour, minute and second.
                if (CalendarState.indexFrom(1, trim, " ") == 0) {
                    trim = trim.concat(" 00:00:00");
                }
                // The first slash gives the width of the year, so years of any length work. For
                // "1402/07/15 08:30:00" the slash is at 5, the width is 4, and month, day, hour,
                // minute and second are read at 6, 9, 12, 15 and 18. Each of those fields must
                // have two digits.
                int length = CalendarState.indexFrom(1, trim, "/") - 1;
                dateSelection.year = Integer.parseInt(CalendarState.slice(trim, 1, length));
                dateSelection.month = Integer.parseInt(CalendarState.slice(trim, length + 2, 2));
                dateSelection.day = Integer.parseInt(CalendarState.slice(trim, length + 5, 2));
                dateSelection.hour = Double.parseDouble(CalendarState.slice(trim, length + 8, 2));
                dateSelection.minute = Integer.parseInt(CalendarState.slice(trim, length + 11, 2));
                dateSelection.second = Double.parseDouble(CalendarState.slice(trim, length + 14, 2));
                return;
            }
            if (CalendarState.isNumeric(trim)) {
                String formatJulianDay = formatJulianDay(Double.parseDouble(trim), false);
                if (CalendarState.indexFrom(1, formatJulianDay, " ") == 0) {
                    formatJulianDay = formatJulianDay.concat(" 00:00:00");
                }
                int spaceIndex = CalendarState.indexFrom(1, formatJulianDay, " ");
                // The numeric text is in day/MM/year form, so the year runs from position 7 up to
                // the space: in "01/03/2000 00:00:00" the space is at 11, which gives a
                // 4-character year.
                dateSelection.year = Integer.parseInt(CalendarState.slice(formatJulianDay, 7, spaceIndex - 7));
                dateSelection.month = Integer.parseInt(CalendarState.slice(formatJulianDay, 4, 2));
                dateSelection.day = Integer.parseInt(CalendarState.slice(formatJulianDay, 1, 2));
                dateSelection.hour = Double.parseDouble(CalendarState.slice(formatJulianDay, spaceIndex + 1, 2));
                dateSelection.minute = Integer.parseInt(CalendarState.slice(formatJulianDay, spaceIndex + 4, 2));
                dateSelection.second = Double.parseDouble(CalendarState.slice(formatJulianDay, spaceIndex + 7, 2));
            }
        }
    }
    
    /**
     * Bits 8, 16 and 32 of defaultMask zero the hour, minute and second before the fields are
     * normalized.
     */
    public static String formatDate(int year, int month, int day, double hour, int minute, double second, int defaultMask) {
        if ((8 & defaultMask) != 0) {
            hour = 0.0d;
        }
        if ((defaultMask & 16) != 0) {
            minute = 0;
        }
        if ((defaultMask & 32) != 0) {
            second = 0.0d;
        }
        // The string is built from state rather than from the arguments, so out-of-range input
        // comes out normalized. For example, 2000/02/30 gives 2000/03/01 00:00:00.
        setFields(year, month, day, hour, minute, second);
        DateSelection dateSelection = state;
        return CalendarState.formatYear(dateSelection.year) + "/" + CalendarState.padTwoDigits(dateSelection.month) + "/" + CalendarState.padTwoDigits(dateSelection.day) + " " + CalendarState.padTwoDigits((int) dateSelection.hour) + ":" + CalendarState.padTwoDigits(dateSelection.minute) + ":" + CalendarState.padTwoDigits((int) dateSelection.second);
    }
    
    /**
     * For 2000-03-01, 1999 earlier years are 4 full 400-year blocks, 3 centuries, 24 four-year
     * blocks and 3 years, which is 730119 days. March adds 59 days plus 1 leap day, and the day
     * adds 1. That gives 730180, and subtracting 693594 returns 36586.
     */
    public static final long gregorianToDays(int year, int month, int day) {
        int leapDay = isGregorianLeapYear(year);
        int yearsBefore = year - 1;
        int monthIndex = month - 1;
        int centuries400 = CalendarState.floorInt(yearsBefore / 400.0d);
        int restOf400 = yearsBefore - centuries400 * 400;
        int centuries = CalendarState.floorInt(restOf400 / 100.0d);
        int restOfCentury = restOf400 - centuries * 100;
        int quadYears = CalendarState.floorInt(restOfCentury / 4.0d);
        // Each block is counted at its fixed length (400 years = 146097, 100 = 36524, 4 = 1461),
        // and the leftover 0 to 3 years are counted at 365.25 days, truncated.
        long days = (long) (quadYears * 1461.0d + (centuries * 36524.0d + centuries400 * 146097.0d)) + (int) MathKt.truncate((restOfCentury - quadYears * 4) * 365.25d);
        // Days before the month in a non-leap year
        int daysBeforeMonth;
        if (monthIndex != 0) {
            if (monthIndex != 1) {
                daysBeforeMonth = 59;
                if (monthIndex != 2) {
                    // From April on, the offset is estimated as 30.6 days per month after March:
                    // April gives 59 + 31 = 90, and December gives 59 + 275 = 334.
                    daysBeforeMonth = 59 + (int) Math.rint((month - 3) * 30.6d);
                }
            } else {
                daysBeforeMonth = 31;
            }
        } else {
            daysBeforeMonth = 0;
        }
        // The leap day counts only from March on, because isGregorianLeapYear returns 1 or 0 and
        // can be added directly.
        return days + (daysBeforeMonth + (monthIndex <= 1 ? 0 : leapDay)) + day - 693594;
    }

    /**
     * Takes a number on the shifted scale, moves it back to a day count, and returns only the
     * day/MM/year part.
     */
    public static final String formatDayNumber(long dayNumber) {
        return formatJulianDay(jdToDays(dayNumber + 0.0d), true);
    }

    /**
     * Reverses gregorianToDays. For 36586 it adds back 693594, peels off whole 400-year, 100-year,
     * 4-year and 1-year blocks to reach year 2000, day 61, and prints 01/03/2000 00:00:00.
     */
    public static final String formatJulianDay(double days, boolean dateOnly) {
        int minute = 0;
        // Days before each month in a non-leap year
        short[] monthStarts = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334, 365, 396};
        // The time comes from the size of the fraction, so a negative count such as -10.25 still
        // gives 06:00.
        double hours = Math.abs(CalendarState.getFraction(days)) * 24.0d;
        double totalDays = MathKt.truncate(days) + 693594.0d;
        int centuries400 = CalendarState.floorInt((totalDays - 1.0d) / 146097.0d);
        double restOf400 = totalDays - 146097 * centuries400;
        int centuries = CalendarState.floorInt((restOf400 - 1.0d) / 36524.0d);
        int yearsInQuad = 3;
        // Only the last day of a 400-year block gives 4 here, and capping it at 3 keeps that day
        // in the fourth century instead of starting a new one.
        if (centuries > 3) {
            centuries = 3;
        }
        double restOfCentury = restOf400 - 36524 * centuries;
        int quadYears = CalendarState.floorInt((restOfCentury - 1.0d) / 1461.0d);
        double restOfQuad = restOfCentury - quadYears * 1461;
        int years = CalendarState.floorInt((restOfQuad - 1.0d) / 365.0d);
        // Day 366 of a leap year gives 4 here, and capping it at 3 keeps it as the last day of the
        // same year.
        if (years <= 3) {
            yearsInQuad = years;
        }
        double dayOfYear = restOfQuad - yearsInQuad * 365;
        int year = quadYears * 4 + (centuries * 100 + centuries400 * 400) + yearsInQuad + 1;
        // Estimates the month at 29.5 days each, capped to 0..11. For day 61 this gives index 2.
        int monthIndex = (int) Math.rint((dayOfYear - 1) / 29.5d);
        if (monthIndex < 0) {
            monthIndex = 0;
        } else if (monthIndex > 11) {
            monthIndex = 11;
        }
        int leap = isGregorianLeapYear(year);
        short monthStart = monthStarts[monthIndex];
        double monthStartDay = monthStart + (monthIndex > 1 ? leap : 0);
        // The estimate can be a month too high, so the index steps down until the month's start
        // falls before the day. For 31 January the estimate of 1 starts at 31, which is not before
        // 31, so it drops to January.
        while (monthStartDay >= dayOfYear && monthIndex > 0) {
            monthIndex--;
            monthStart = monthStarts[monthIndex];
            monthStartDay = monthStart + (monthIndex > 1 ? leap : 0);
        }
        String date = CalendarState.padTwoDigits((int) (dayOfYear - monthStartDay)) + "/" + CalendarState.padTwoDigits(monthIndex + 1) + "/" + CalendarState.formatYear(year);
        double hour = 0.0d;
        double second;
        if (hours == 0.0d) {
            second = 0.0d;
        } else {
            hour = MathKt.truncate(hours);
            double minutes = CalendarState.getFraction(hours) * 60.0d;
            minute = (int) MathKt.truncate(minutes);
            second = Math.rint(CalendarState.getFraction(minutes) * 60.0d);
        }
        String dateTime = date + " " + CalendarState.padTwoDigits((int) hour) + ":" + CalendarState.padTwoDigits(minute) + ":" + CalendarState.padTwoDigits((int) second);
        if (dateOnly) {
            // Removes the trailing space and HH:mm:ss, which are 9 characters.
            return CalendarState.takeLeft(dateTime.length() - 9, dateTime);
        }
        return dateTime;
    }

    /**
     * Index 0 is empty, so months 1 to 12 map directly to the array. Any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final String getSyriacMonthName(int month) {
        return new String[]{"", "\u0643\u0627\u0646\u0648\u0646 \u0627\u0644\u062b\u0627\u0646\u064a",
                "\u0634\u0628\u0627\u0637", "\u0622\u0630\u0627\u0631", "\u0646\u064a\u0633\u0627\u0646",
                "\u0623\u064a\u0627\u0631", "\u062d\u0632\u064a\u0631\u0627\u0646", "\u062a\u0645\u0648\u0632",
                "\u0622\u0628", "\u0623\u064a\u0644\u0648\u0644",
                "\u062a\u0634\u0631\u064a\u0646 \u0627\u0644\u0623\u0648\u0644",
                "\u062a\u0634\u0631\u064a\u0646 \u0627\u0644\u062b\u0627\u0646\u064a",
                "\u0643\u0627\u0646\u0648\u0646 \u0627\u0644\u0623\u0648\u0644"}[month];
    }

    public static final String getWeekdayName(int day, String language, boolean abbreviated) {
        int weekday = 7;
        // Floored remainder by 7, with 0 mapped to 7, so a negative day also lands in 1..7. Day 14
        // gives Saturday and day 4 gives Wednesday in the English list.
        int remainder = day - CalendarState.floorInt((double) day / 7) * 7;
        if (remainder != 0) {
            weekday = remainder;
        }
        if (language.equals("ar")) {
            String[] names = {"", "\u0627\u0644\u0623\u062d\u062f", "\u0627\u0644\u0627\u062b\u0646\u064a\u0646",
                    "\u0627\u0644\u062b\u0644\u0627\u062b\u0627\u0621",
                    "\u0627\u0644\u0623\u0631\u0628\u0639\u0627\u0621", "\u0627\u0644\u062e\u0645\u064a\u0633",
                    "\u0627\u0644\u062c\u0645\u0639\u0629", "\u0627\u0644\u0633\u0628\u062a"};
            // Arabic short names keep the text from position 3 onward, Persian short names come
            // from their own table, and English short names keep the first three letters.
            return abbreviated ? CalendarState.slice(names[weekday], 3, -1) : names[weekday];
        }
        if (language.equals("fa")) {
            String[] names = {"", "\u06cc\u06a9\u0634\u0646\u0628\u0647", "\u062f\u0648\u0634\u0646\u0628\u0647",
                    "\u0633\u0647 \u0634\u0646\u0628\u0647", "\u0686\u0647\u0627\u0631 \u0634\u0646\u0628\u0647",
                    "\u067e\u0646\u062c \u0634\u0646\u0628\u0647", "\u062c\u0645\u0639\u0647",
                    "\u0634\u0646\u0628\u0647"};
            String[] shortNames = {"", "\u06cc\u06a9", "\u062f\u0648", "\u0633\u0647", "\u0686\u0647\u0627\u0631",
                    "\u067e\u0646\u062c", "\u062c\u0645\u0639\u0647", "\u0634\u0646\u0628\u0647"};
            return abbreviated ? shortNames[weekday] : names[weekday];
        }
        String[] names = {"", "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
        return abbreviated ? CalendarState.takeLeft(3, names[weekday]) : names[weekday];
    }

    /**
     * Index 1 to 12 selects a sign in the Arabic, Persian or English table, and index 0 is an
     * empty entry.
     */
    public static String getZodiacName(int index, String language) {
        return language.equals("ar") ? new String[]{"", "\u0627\u0644\u062d\u0645\u0644", "\u0627\u0644\u062b\u0648\u0631",
                "\u0627\u0644\u062c\u0648\u0632\u0627\u0621", "\u0627\u0644\u0633\u0631\u0637\u0627\u0646",
                "\u0627\u0644\u0623\u0633\u062f", "\u0627\u0644\u0633\u0646\u0628\u0644\u0629",
                "\u0627\u0644\u0645\u064a\u0632\u0627\u0646", "\u0627\u0644\u0639\u0642\u0631\u0628",
                "\u0627\u0644\u0642\u0648\u0633", "\u0627\u0644\u062c\u062f\u064a",
                "\u0627\u0644\u062f\u0644\u0648", "\u0627\u0644\u062d\u0648\u062a"}[index] : language.equals("fa") ? new String[]{"", "\u062d\u0645\u0644", "\u062b\u0648\u0631", "\u062c\u0648\u0632\u0627",
                "\u0633\u0631\u0637\u0627\u0646", "\u0627\u0633\u062f", "\u0633\u0646\u0628\u0644\u0647",
                "\u0645\u064a\u0632\u0627\u0646", "\u0639\u0642\u0631\u0628", "\u0642\u0648\u0633",
                "\u062c\u062f\u0649", "\u062f\u0644\u0648", "\u062d\u0648\u062a"}[index] : new String[]{"", "Aries", "Taurus", "Gemini", "Crab", "Leo", "Virgo", "Libra", "Scorpio", "Sagittarius", "Capricorn", "Aquarius", "Pisces"}[index];
    }

    /**
     * Moves a shifted-scale number back to a day count before taking it modulo 7.
     */
    public static int getWeekday(long dayNumber) {
        return (int) CalendarState.mod(jdToDays(dayNumber + 0.0d), 7.0d, true);
    }

    /**
     * Adds hours/24 to the day count by going through the shifted scale and back. For 36586 and 12
     * hours the result is 36586.5.
     */
    public static final double dateTimeToJd(double days, double hours) {
        // Day counts below -2154929 give 0 instead of a date.
        if (days < -2154929.0d) {
            return 0.0d;
        }
        return jdToDays(hours / 24.0d + dayToJulian(days));
    }

    /**
     * The sign is set by the whole days, and the fraction only adds size. For example, 2415008.25
     * becomes -10 days, and (10 + 0.25) × -1 = -10.25.
     */
    public static final double jdToDays(double julianDay) {
        double fraction = Math.abs(CalendarState.getFraction(julianDay));
        double days = MathKt.truncate(julianDay) - 2415018.0d;
        int sign = days < 0.0d ? -1 : 1;
        return (Math.abs(days) + fraction) * sign;
    }

    /**
     * Adds 2415018 to the whole days and adds the size of the fraction back, which undoes
     * jdToDays.
     */
    public static final double dayToJulian(double days) {
        double fraction = Math.abs(CalendarState.getFraction(days));
        return MathKt.truncate(days) + 2415018.0d + fraction;
    }

    /**
     * Returns 1 if the year of the 30-year cycle has 355 days and 0 otherwise. For year 2,
     * rint(708.734) - rint(354.367) - 354 = 709 - 354 - 354 = 1, and for year 1 the result is 354
     * - 0 - 354 = 0.
     */
    public static final int islamicYearDays(int year) {
        int yearOfCycle = (int) CalendarState.mod(year - 1, 30.0d, false);
        return (((int) Math.rint((yearOfCycle + 1) * 354.367d)) - ((int) Math.rint(yearOfCycle * 354.367d))) - 354;
    }

    public static final long gregorianToJd(int year, int month, int day) {
        return (long) dayToJulian(gregorianToDays(year, month, day));
    }

    public static final long islamicToJd(int year, int month, int day, int epochShift) {
        // The shift is clamped to 0 or 1, so at most one day is added to the base 1948437.
        if (epochShift < 0) {
            epochShift = 0;
        } else if (epochShift > 1) {
            epochShift = 1;
        }
        double yearsBefore = year - 1;
        int cycles = CalendarState.floorInt(yearsBefore / 30.0d);
        // Each full cycle is 30 × 354.367 ≈ 10631 days, and the years before in the current cycle
        // are rounded from the same mean.
        double days = Math.rint((int) CalendarState.mod(yearsBefore, 30.0d, false) * 354.367d) + cycles * 10631 + day;
        // rint((month - 1) × 29.51) gives month starts of 0, 30, 59 and so on, so months alternate
        // between 30 and 29 days. For year 1, month 1, day 1 with shift 0, the result is 1948438.
        return (long) (Math.rint((month - 1) * 29.51d) + days + (epochShift + 1948437));
    }

    /**
     * Reverses islamicToJd and prints day/MM/year. For 1948438 with shift 0 it gives day 1 of
     * month 1 of year 1.
     */
    public static final String islamicJdToString(int epochShift, long julianDay) {
        if (epochShift < 0) {
            epochShift = 0;
        } else if (epochShift > 1) {
            epochShift = 1;
        }
        double days = julianDay - (epochShift + 1948437.0d);
        int cycles = CalendarState.floorInt((days - 1.0d) / 10631);
        double dayOfCycle = days - cycles * 10631;
        // Dividing by 354, which is shorter than the mean year, can overshoot by a year, and the
        // next test steps back once when the estimated year starts on or after the day.
        int yearOfCycle = (int) MathKt.truncate((dayOfCycle - 1) / 354);
        if (yearOfCycle > 29) {
            yearOfCycle = 29;
        }
        if (Math.rint(yearOfCycle * 354.367d) >= dayOfCycle) {
            yearOfCycle--;
        }
        double dayOfYear = dayOfCycle - Math.rint(yearOfCycle * 354.367d);
        int monthIndex = (int) MathKt.truncate(dayOfYear / 29.5d);
        if (monthIndex > 11) {
            monthIndex = 11;
        }
        double monthStart;
        // Steps the month back while its start is not before the day. Day 30 first estimates month
        // index 1, which starts at 30, so the day becomes 30 of the first month.
        for (monthStart = Math.rint(monthIndex * 29.51d); monthStart >= dayOfYear; monthStart = Math.rint(monthIndex * 29.51d)) {
            monthIndex--;
        }
        return CalendarState.padTwoDigits((int) (dayOfYear - monthStart)) + "/" + CalendarState.padTwoDigits(monthIndex + 1) + "/" + CalendarState.formatYear((cycles * 30) + yearOfCycle + 1);
    }

    /**
     * Hour, minute and second as a fraction of a day. For 12:30:00, 12.5 / 24 ≈ 0.5208.
     */
    public static final double toDayFraction(double hour, double second, int minute) {
        return ((second / 3600.0d) + ((minute / 60.0d) + hour)) / 24.0d;
    }

    public static final int isGregorianLeapYear(int year) {
        double yearValue = year + 0.0d;
        return (CalendarState.mod(yearValue, 4.0d, false) == 0.0d && CalendarState.mod(yearValue, 100.0d, false) != 0.0d) || CalendarState.mod(yearValue, 400.0d, false) == 0.0d ? 1 : 0;
    }

    /**
     * Normalizes an out-of-range date into state. For example, day 0 of March 2001 becomes
     * 2001/02/28, and 2000/02/30 becomes 2000/03/01.
     */
    public static final void setFields(int year, int month, int day, double hour, int minute, double second) {
        boolean secondValid = CalendarState.isWithinDouble(Math.rint(second), 0.0d, 59.0d);
        DateSelection dateSelection = state;
        // Days 1 to 28 exist in every month, so with a whole hour and every field in range the
        // values are stored as they are and the month arithmetic is skipped.
        if (secondValid && CalendarState.isWithinDouble(minute + 0.0d, 0.0d, 59.0d) && CalendarState.isWithinDouble(hour + 0.0d, 0.0d, 23.0d) && CalendarState.isWithinDouble(day + 0.0d, 1.0d, 28.0d)
                && CalendarState.isWithinDouble(month + 0.0d, 1.0d, 12.0d) && CalendarState.getFraction(hour) == 0.0d) {
            dateSelection.year = year;
            dateSelection.month = month;
            dateSelection.day = day;
            dateSelection.hour = hour;
            dateSelection.minute = minute;
            dateSelection.second = second;
            return;
        }
        // Adding a tenth of a second keeps the count just above an exact boundary, so the
        // truncations at the end do not come out a unit short from floating-point error.
        // formatDate's int cast then drops it.
        double days = dateTimeToJd(day + 0.0d, toDayFraction(hour, second + 0.1d, minute) * 24.0d);
        // Months outside 1..12 are folded into the year first, so the month-length tables below
        // see a real month.
        while (month < 1) {
            month += 12;
            year--;
        }
        while (month > 12) {
            month -= 12;
            year++;
        }
        int yearShift = 0;
        // Move back whole months until the day count is positive
        while (days < 1.0d) {
            int previousMonth = month - 1;
            double monthLength;
            // Before 1601 February follows the every-fourth-year rule, and from 1601 on century
            // years are leap only when divisible by 400.
            if (previousMonth == 2) {
                if (year < 1601) {
                    monthLength = CalendarState.mod(year + 0.0d, 4.0d, false) != 0.0d ? 28.0d : 29.0d;
                } else {
                    double yearValue = year + 0.0d;
                    if (CalendarState.mod(yearValue, 4.0d, false) != 0.0d || (CalendarState.mod(yearValue, 400.0d, false) != 0.0d && CalendarState.mod(yearValue, 100.0d, false) == 0.0d)) {
                        monthLength = 28.0d;
                    } else {
                        monthLength = 29.0d;
                    }
                }
            } else if (previousMonth != 4 && previousMonth != 6 && previousMonth != 9 && previousMonth != 11) {
                monthLength = 31.0d;
            } else {
                monthLength = 30.0d;
            }
            month--;
            days += monthLength;
            if (month < 1) {
                month += 12;
                year--;
            }
            // The first time the year reaches 0 or below, it is moved one further back. yearShift
            // records this, and the final store adds the one back.
            if (year <= 0 && yearShift == 0) {
                year--;
                yearShift = 1;
            }
        }
        // Move forward whole months while the day count exceeds the month length. A month past
        // December is wrapped into the next year at once, so its length and leap rule are right.
        while (days >= 29.0d) {
            if (month > 12) {
                month -= 12;
                year++;
            }
            if (month != 2) {
                double monthLength;
                if (month != 4 && month != 6 && month != 9 && month != 11) {
                    // Each month is left only once the count passes its length. A 31-day month
                    // needs at least 32, and a 30-day month needs 31.
                    if (days < 32.0d) {
                        break;
                    }
                    month++;
                    monthLength = 31.0d;
                } else {
                    if (days < 31.0d) {
                        break;
                    }
                    month++;
                    monthLength = 30.0d;
                }
                days -= monthLength;
                continue;
            }
            if (year < 1601) {
                if (CalendarState.mod(year + 0.0d, 4.0d, false) == 0.0d) {
                    if (days < 30.0d) {
                        break;
                    }
                    month++;
                    days -= 29.0d;
                } else {
                    if (days < 29.0d) {
                        break;
                    }
                    month++;
                    days -= 28.0d;
                }
                continue;
            }
            double yearValue = year + 0.0d;
            if (CalendarState.mod(yearValue, 4.0d, false) == 0.0d && (CalendarState.mod(yearValue, 400.0d, false) == 0.0d || CalendarState.mod(yearValue, 100.0d, false) != 0.0d)) {
                if (days < 30.0d) {
                    break;
                }
                month++;
                days -= 29.0d;
            } else {
                if (days < 29.0d) {
                    break;
                }
                month++;
                days -= 28.0d;
            }
        }
        // A move past December inside the loop leaves month 13, which is wrapped here. For
        // example, 31 days into December plus one more becomes 1 January of the next year.
        while (month < 1) {
            month += 12;
            year--;
        }
        while (month > 12) {
            month -= 12;
            year++;
        }
        double yearValue = year;
        dateSelection.year = (int) (yearShift == 0 ? yearValue + 0.0d : yearValue + 1.0d);
        dateSelection.month = month;
        // The whole part is the day, and the fraction is spread into hour and minute by
        // truncation. The second keeps its fraction, including the added tenth.
        dateSelection.day = (int) MathKt.truncate(days);
        double hours = CalendarState.getFraction(days) * 24.0d;
        dateSelection.hour = MathKt.truncate(hours);
        double minutes = CalendarState.getFraction(hours) * 60.0d;
        dateSelection.minute = (int) MathKt.truncate(minutes);
        dateSelection.second = CalendarState.getFraction(minutes) * 60.0d;
    }

    /**
     * Arabic and Persian text is turned from day/MM/year into year/MM/DD, and other languages go
     * the other way.
     */
    public static final String normalizeDate(String inDate, String language) {
        return language.equals("ar") ? reorderDate(inDate) : language.equals("fa") ? reorderDate(inDate) : reformatDate(inDate);
    }

    static {
        // Starts the shared state empty and zeroed, so a read before any parse or normalize sees
        // zeros.
        DateSelection dateSelection = state;
        dateSelection.key = "";
        dateSelection.calendarType = 0;
        dateSelection.input = "";
        dateSelection.year = 0;
        dateSelection.month = 0;
        dateSelection.day = 0;
        dateSelection.hour = 0.0d;
        dateSelection.minute = 0;
        dateSelection.second = 0.0d;
    }
    
    /**
     * Null, empty or all-whitespace input, and text that is not a whole int (such as a lone "-"
     * or a number past the int range), counts as 1, or as min when inRange rejects 1, and the
     * value is then clamped to min..max.
     */
    public static final String clampText(Editable editable, int min, int max, boolean longFormat) {
        int value = 0;
        boolean blank = true;
        if (editable != null) {
            for (int index = 0; index < editable.length(); index++) {
                char charAt = editable.charAt(index);
                // The second test also counts no-break spaces as blank, since isWhitespace rejects
                // them but isSpaceChar accepts them.
                if (!Character.isWhitespace(charAt) && !Character.isSpaceChar(charAt)) {
                    blank = false;
                    break;
                }
            }
        }
        if (!blank) {
            try {
                // The whole untrimmed text is parsed, so a number with a leading or trailing space
                // also throws and falls back to 1.
                value = Integer.parseInt(editable.toString());
            } catch (NumberFormatException notWhole) {
                blank = true;
            }
        }
        if (blank) {
            value = 1;
            if (!CalendarState.isWithinInt(1, min, max)) {
                value = min;
            }
        }
        // The same formatter is used for min, max and the value, so a clamped result has the same
        // width as an unclamped one.
        if (value < min) {
            if (longFormat) {
                return CalendarState.formatYear(min);
            }
            return CalendarState.padTwoDigits(min);
        }
        if (value > max) {
            if (longFormat) {
                return CalendarState.formatYear(max);
            }
            return CalendarState.padTwoDigits(max);
        }
        if (longFormat) {
            return CalendarState.formatYear(value);
        }
        return CalendarState.padTwoDigits(value);
    }

    /**
     * Turns year/MM/DD into DD/MM/year when slashes sit 2 and 5 characters from the end. For
     * example, "2000/03/01" becomes "01/03/2000". Text with a time part or any other form is
     * returned unchanged.
     */
    public static final String reformatDate(String inDate) {
        int length = inDate.length();
        if (CalendarState.slice(inDate, length - 2, 1).equals("/") && CalendarState.slice(inDate, length - 5, 1).equals("/")) {
            return CalendarState.slice(inDate, length - 1, 2) + "/" + CalendarState.slice(inDate, length - 4, 2) + "/" + CalendarState.slice(inDate, 1, length - 6);
        }
        return inDate;
    }

    public static final String reorderDate(String inDate) {
        String datePart;
        String timePart;
        // Everything after the first space, including the space itself, is kept as the time part
        // and added back unchanged.
        int spaceIndex = CalendarState.indexFrom(1, inDate, " ");
        if (spaceIndex > 0) {
            datePart = CalendarState.takeLeft(spaceIndex - 1, inDate);
            timePart = CalendarState.slice(inDate, spaceIndex, -1);
        } else {
            timePart = "";
            datePart = inDate;
        }
        // Only a date part with slashes at positions 3 and 6 is rearranged. For example,
        // "01/03/2000 12:00:00" becomes "2000/03/01 12:00:00", and any other input comes back
        // unchanged.
        return (!CalendarState.slice(datePart, 3, 1).equals("/") || !CalendarState.slice(datePart, 6, 1).equals("/")) ? inDate : CalendarState.slice(datePart, 7, -1) + "/" + CalendarState.slice(datePart, 4, 2) + "/" + CalendarState.slice(datePart, 1, 2) + timePart;
    }
}
