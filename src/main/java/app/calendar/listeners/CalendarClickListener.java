/*
 * Handles taps on the calendar screen by dispatching on an action code fixed at construction, so
 * each button gets its own listener instance. Day and week moves shift the shared day number
 * CalendarState.currentDate directly. Month and year moves rebuild a date from the year and month
 * in PersianCalendar.state, convert it with the converter that matches CalendarState.mode, and
 * accept it only if it lies between CalendarState.minDate and maxDate. Picker actions write a key
 * and calendar type into the shared PersianCalendar.state before starting DatePickerActivity. The
 * remaining actions hand off to Main2Activity to jump to today or switch the calendar mode.
 */
package app.calendar.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import util.DateTextUtils;

import com.renbelix.iraniancal.DatePickerActivity;
import com.renbelix.iraniancal.Main2Activity;

/**
 * مسئولیت: پیاده‌سازی رفتارهای کلیک برای جابه‌جایی روز، هفته، ماه و سال، باز کردن انتخابگر تاریخ، رفتن به امروز و تغییر حالت تقویم.
 */
public final class CalendarClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. The codes checked explicitly are 0 to 25, and every other
     * value falls to the default branch, which moves forward one day.
     */
    public final int action;
    /**
     * The screen whose views, bindings and year limits are read and updated on every click. All
     * date state itself lives in the static CalendarState and PersianCalendar.state, not here.
     */
    public final Main2Activity activity;

    /**
     * Both values are final, so a listener's behaviour cannot change after it is attached.
     */
    public CalendarClickListener(Main2Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Each branch reads and writes the shared static calendar state, then asks the host to redraw.
     * A rejected move leaves currentDate unchanged and skips the redraw.
     */
    @Override
    public final void onClick(View v) {
        // A local alias for the final activity field, used by every branch.
        final Main2Activity host = activity;
        switch (action) {
            case 0:
                // One week back is a plain subtraction of 7 from the day number. It needs no
                // calendar-specific conversion, because the day count is the same whichever
                // calendar is displayed.
                long weekBackDate = CalendarState.currentDate - 7;
                // The bound is inclusive. For example, with minDate 1000 and currentDate 1007, the
                // move to 1000 is allowed, but from 1006 nothing happens.
                if (weekBackDate >= CalendarState.minDate) {
                    CalendarState.currentDate = weekBackDate;
                    host.updateDateViews();
                    // This runs after updateDateViews so that the remembered day of month is read
                    // from the freshly displayed date. The later month and year moves clamp
                    // against this value.
                    CalendarState.selectedDay = host.getDisplayedDay();
                    break;
                }
                break;
            case 1:
                long weekForwardDate = CalendarState.currentDate + 7;
                // Inclusive upper bound, the mirror of the backward week check.
                if (weekForwardDate <= CalendarState.maxDate) {
                    CalendarState.currentDate = weekForwardDate;
                    host.updateDateViews();
                    CalendarState.selectedDay = host.getDisplayedDay();
                    break;
                }
                break;
            // Opens the picker for the mode-9 calendar, which the month and year branches convert
            // with persianToJulianDay. First it clears the error label, which belongs to that
            // mode.
            case 2:
                TextView error = host.binding.labelError;
                DateTextUtils.resetView(error);
                DateSelection selection = PersianCalendar.state;
                // The key and type are written into the shared selection object before
                // startActivity, so they are already set when DatePickerActivity starts.
                selection.key = "txtCal1Date";
                selection.calendarType = 9;
                host.startActivity(new Intent(host, DatePickerActivity.class));
                break;
            case 3:
                // Stays 0 if CalendarState.mode is not 2, 6, 9 or 19, and withinRange then decides
                // whether that 0 is accepted.
                long prevMonthDate = 0;
                TextView prevMonthLabel;
                // Each mode clears its own label: 2 the info label, 6 the warning label, 9 the
                // error label and 19 the footer label. Any other mode clears none of them.
                switch (CalendarState.mode) {
                    case 2:
                        prevMonthLabel = host.binding.labelInfo;
                        DateTextUtils.resetView(prevMonthLabel);
                        break;
                    case 6:
                        prevMonthLabel = host.binding.labelWarning;
                        DateTextUtils.resetView(prevMonthLabel);
                        break;
                    case 9:
                        prevMonthLabel = host.binding.labelError;
                        DateTextUtils.resetView(prevMonthLabel);
                        break;
                    case 19:
                        prevMonthLabel = host.binding.labelFooter;
                        DateTextUtils.resetView(prevMonthLabel);
                        break;
                }
                // A selectedDay of 0 is treated as unset and is filled from the current state's
                // day. Month and year moves never overwrite it afterwards, so a clamped day can
                // recover. For example, day 31 becomes 30 in a 30-day month and returns to 31 in
                // the next 31-day month.
                if (CalendarState.selectedDay == 0) {
                    CalendarState.selectedDay = PersianCalendar.state.day;
                }
                int year = PersianCalendar.state.year;
                // The month wraps from 1 to 12 of the previous year. For example, year 1400 month
                // 1 becomes 1399 month 12 before the year limit check.
                int month = PersianCalendar.state.month - 1;
                if (month == 0) {
                    month = 12;
                    year--;
                }
                // The host's year floor is checked before any conversion. A year below it is
                // rejected without computing a date.
                if (year >= host.minYear) {
                    int day = CalendarState.selectedDay;
                    int prevMonthLength = Main2Activity.monthLength(year, month);
                    // Clamps the remembered day to the target month's length, which comes from
                    // Main2Activity.monthLength for that year and month. For example, day 31
                    // becomes 30 in a 30-day month.
                    int prevMonthDay = day > prevMonthLength ? prevMonthLength : day;
                    // Chooses the converter from the mode. Mode 2 uses the Gregorian conversion, 6
                    // the Islamic one, 9 persianToJulianDay and 19 tabularToJulianDay.
                    switch (CalendarState.mode) {
                        case 2:
                            prevMonthDate = PersianCalendar.gregorianToJd(year, month, prevMonthDay);
                            break;
                        case 6:
                            // The Islamic conversion depends on hijriType, and the stored offset is
                            // subtracted after conversion, not before.
                            prevMonthDate = PersianCalendar.islamicToJd(year, month, prevMonthDay, CalendarState.hijriType) - CalendarState.dayOffset;
                            break;
                        case 9:
                            prevMonthDate = CalendarState.persianToJulianDay(year, month, prevMonthDay);
                            break;
                        case 19:
                            prevMonthDate = CalendarState.tabularToJulianDay(year, month, prevMonthDay);
                            break;
                    }
                    // Even a date that passes the year check must still fall inside the day-number
                    // range before it becomes currentDate.
                    if (CalendarState.withinRange(prevMonthDate, CalendarState.minDate, CalendarState.maxDate)) {
                        CalendarState.currentDate = prevMonthDate;
                        host.updateDateViews();
                        break;
                    }
                }
                break;
            // The forward month move mirrors the backward one. It wraps month 13 to month 1 of the
            // next year and checks the host's maxYear.
            case 4:
                long nextMonthDate = 0;
                TextView nextMonthLabel;
                switch (CalendarState.mode) {
                    case 2:
                        nextMonthLabel = host.binding.labelInfo;
                        DateTextUtils.resetView(nextMonthLabel);
                        break;
                    case 6:
                        nextMonthLabel = host.binding.labelWarning;
                        DateTextUtils.resetView(nextMonthLabel);
                        break;
                    case 9:
                        nextMonthLabel = host.binding.labelError;
                        DateTextUtils.resetView(nextMonthLabel);
                        break;
                    case 19:
                        nextMonthLabel = host.binding.labelFooter;
                        DateTextUtils.resetView(nextMonthLabel);
                        break;
                }
                if (CalendarState.selectedDay == 0) {
                    CalendarState.selectedDay = PersianCalendar.state.day;
                }
                int nextMonthYear = PersianCalendar.state.year;
                int nextMonth = PersianCalendar.state.month + 1;
                int nextMonthDay = CalendarState.selectedDay;

                if (nextMonth == 13) {
                    nextMonthYear++;
                    nextMonth = 1;
                }
                if (nextMonthYear <= host.maxYear) {
                    int nextMonthLength = Main2Activity.monthLength(nextMonthYear, nextMonth);
                    // Clamps in place, with the same effect as the conditional expression in the
                    // other branches.
                    if (nextMonthDay > nextMonthLength) {
                        nextMonthDay = nextMonthLength;
                    }
                    switch (CalendarState.mode) {
                        case 2:
                            nextMonthDate = PersianCalendar.gregorianToJd(nextMonthYear, nextMonth, nextMonthDay);
                            break;
                        case 6:
                            nextMonthDate = PersianCalendar.islamicToJd(nextMonthYear, nextMonth, nextMonthDay, CalendarState.hijriType) - CalendarState.dayOffset;
                            break;
                        case 9:
                            nextMonthDate = CalendarState.persianToJulianDay(nextMonthYear, nextMonth, nextMonthDay);
                            break;
                        case 19:
                            nextMonthDate = CalendarState.tabularToJulianDay(nextMonthYear, nextMonth, nextMonthDay);
                            break;
                    }
                    // Unlike the week and day moves, selectedDay is not refreshed after this
                    // redraw. The day before clamping is kept for the next month or year move.
                    if (CalendarState.withinRange(nextMonthDate, CalendarState.minDate, CalendarState.maxDate)) {
                        CalendarState.currentDate = nextMonthDate;
                        host.updateDateViews();
                        break;
                    }
                }
                break;
            // One year back keeps the same month and clamps the day. For example, the last day of
            // a month that is one day shorter in the target year clamps to that shorter length.
            case 5:
                long prevYearDate = 0;
                TextView prevYearLabel;
                switch (CalendarState.mode) {
                    case 2:
                        prevYearLabel = host.binding.labelInfo;
                        DateTextUtils.resetView(prevYearLabel);
                        break;
                    case 6:
                        prevYearLabel = host.binding.labelWarning;
                        DateTextUtils.resetView(prevYearLabel);
                        break;
                    case 9:
                        prevYearLabel = host.binding.labelError;
                        DateTextUtils.resetView(prevYearLabel);
                        break;
                    case 19:
                        prevYearLabel = host.binding.labelFooter;
                        DateTextUtils.resetView(prevYearLabel);
                        break;
                }
                if (CalendarState.selectedDay == 0) {
                    CalendarState.selectedDay = PersianCalendar.state.day;
                }
                int prevYear = PersianCalendar.state.year - 1;
                // Only the year limit is checked here. The month comes unchanged from the current
                // state, so no wrapping is needed.
                if (prevYear >= host.minYear) {
                    int prevYearMonth = PersianCalendar.state.month;
                    int prevYearSelectedDay = CalendarState.selectedDay;
                    int prevYearMonthLength = Main2Activity.monthLength(prevYear, prevYearMonth);
                    int prevYearDay = prevYearSelectedDay > prevYearMonthLength ? prevYearMonthLength : prevYearSelectedDay;
                    switch (CalendarState.mode) {
                        case 2:
                            prevYearDate = PersianCalendar.gregorianToJd(prevYear, prevYearMonth, prevYearDay);
                            break;
                        case 6:
                            prevYearDate = PersianCalendar.islamicToJd(prevYear, prevYearMonth, prevYearDay, CalendarState.hijriType) - CalendarState.dayOffset;
                            break;
                        case 9:
                            prevYearDate = CalendarState.persianToJulianDay(prevYear, prevYearMonth, prevYearDay);
                            break;
                        case 19:
                            prevYearDate = CalendarState.tabularToJulianDay(prevYear, prevYearMonth, prevYearDay);
                            break;
                    }
                    if (CalendarState.withinRange(prevYearDate, CalendarState.minDate, CalendarState.maxDate)) {
                        CalendarState.currentDate = prevYearDate;
                        host.updateDateViews();
                        break;
                    }
                }
                break;
            // One year forward, bounded by the host's maxYear and then by the day-number range.
            case 6:
                long nextYearDate = 0;
                TextView nextYearLabel;
                switch (CalendarState.mode) {
                    case 2:
                        nextYearLabel = host.binding.labelInfo;
                        DateTextUtils.resetView(nextYearLabel);
                        break;
                    case 6:
                        nextYearLabel = host.binding.labelWarning;
                        DateTextUtils.resetView(nextYearLabel);
                        break;
                    case 9:
                        nextYearLabel = host.binding.labelError;
                        DateTextUtils.resetView(nextYearLabel);
                        break;
                    case 19:
                        nextYearLabel = host.binding.labelFooter;
                        DateTextUtils.resetView(nextYearLabel);
                        break;
                }
                if (CalendarState.selectedDay == 0) {
                    CalendarState.selectedDay = PersianCalendar.state.day;
                }
                int nextYear = PersianCalendar.state.year + 1;
                if (nextYear <= host.maxYear) {
                    int nextYearMonth = PersianCalendar.state.month;
                    int nextYearSelectedDay = CalendarState.selectedDay;
                    int nextYearMonthLength = Main2Activity.monthLength(nextYear, nextYearMonth);
                    int nextYearDay = nextYearSelectedDay > nextYearMonthLength ? nextYearMonthLength : nextYearSelectedDay;
                    switch (CalendarState.mode) {
                        case 2:
                            nextYearDate = PersianCalendar.gregorianToJd(nextYear, nextYearMonth, nextYearDay);
                            break;
                        case 6:
                            nextYearDate = PersianCalendar.islamicToJd(nextYear, nextYearMonth, nextYearDay, CalendarState.hijriType) - CalendarState.dayOffset;
                            break;
                        case 9:
                            nextYearDate = CalendarState.persianToJulianDay(nextYear, nextYearMonth, nextYearDay);
                            break;
                        case 19:
                            nextYearDate = CalendarState.tabularToJulianDay(nextYear, nextYearMonth, nextYearDay);
                            break;
                    }
                    if (CalendarState.withinRange(nextYearDate, CalendarState.minDate, CalendarState.maxDate)) {
                        CalendarState.currentDate = nextYearDate;
                        host.updateDateViews();
                        break;
                    }
                }
                break;
            // Actions 7, 8 and 9 have identical effect: they all delegate to the host's setToday.
            case 7:
                host.setToday();
                break;
            case 8:
                host.setToday();
                break;
            case 9:
                host.setToday();
                break;
            // Picker for the mode-19 calendar. It clears that mode's footer label and tags the
            // shared selection with the key and type the picker will see.
            case 10:
                TextView footerLabel = host.binding.labelFooter;
                DateTextUtils.resetView(footerLabel);
                DateSelection jalaliSelection = PersianCalendar.state;
                jalaliSelection.key = "txtCal4Date";
                jalaliSelection.calendarType = 19;
                host.startActivity(new Intent(host, DatePickerActivity.class));
                break;
            // Picker for the Islamic calendar, mode 6. Unlike the other picker branches, it stores
            // the formatted date string itself as the selection key instead of a fixed name.
            case 11:
                TextView info = host.binding.labelInfo;
                DateTextUtils.resetView(info);
                DateSelection hijriSelection = PersianCalendar.state;
                // The selection's fields go through the Gregorian conversion here. The result is
                // then rendered as an Islamic date string using hijriType, shifted by dayOffset.
                long gregorianJd = PersianCalendar.gregorianToJd(hijriSelection.year, hijriSelection.month, hijriSelection.day);
                String islamicString = PersianCalendar.reorderDate(PersianCalendar.islamicJdToString(CalendarState.hijriType, gregorianJd + CalendarState.dayOffset));
                hijriSelection.key = islamicString;
                // The string is also passed to parseDate before calendarType is set. Its return
                // value is not used here.
                PersianCalendar.parseDate(islamicString);
                hijriSelection.calendarType = 6;
                host.startActivity(new Intent(host, DatePickerActivity.class));
                break;
            // Picker for the Gregorian calendar, mode 2. It clears that mode's info label first.
            case 12:
                TextView infoLabel = host.binding.labelInfo;
                DateTextUtils.resetView(infoLabel);
                DateSelection gregorianSelection = PersianCalendar.state;
                gregorianSelection.key = "txtCal3Date";
                gregorianSelection.calendarType = 2;
                host.startActivity(new Intent(host, DatePickerActivity.class));
                break;
            // Actions 13, 14 and 15 all switch the host to Jalali mode.
            case 13:
                host.applyJalaliMode();
                break;
            case 14:
                host.applyJalaliMode();
                break;
            case 15:
                host.applyJalaliMode();
                break;
            // Actions 16, 17 and 18 all switch the host to Birashk mode.
            case 16:
                host.applyBirashkMode();
                break;
            case 17:
                host.applyBirashkMode();
                break;
            case 18:
                host.applyBirashkMode();
                break;
            // Actions 19, 20 and 21 switch to Hijri mode, and 22, 23 and 24 switch to Gregorian
            // mode.
            case 19:
                host.applyHijriMode();
                break;
            case 20:
                host.applyHijriMode();
                break;
            case 21:
                host.applyHijriMode();
                break;
            case 22:
                host.applyGregorianMode();
                break;
            case 23:
                host.applyGregorianMode();
                break;
            case 24:
                host.applyGregorianMode();
                break;
            // One day back. The strict comparison guarantees the result is at least minDate. For
            // example, with minDate 1000, the value 1001 moves to 1000, but 1000 stays.
            case 25:
                long dayBackFrom = CalendarState.currentDate;
                if (dayBackFrom > CalendarState.minDate) {
                    CalendarState.currentDate = dayBackFrom - 1;
                    host.updateDateViews();
                    // As with the week moves, the day of month is refreshed only after the redraw.
                    CalendarState.selectedDay = host.getDisplayedDay();
                    break;
                }
                break;
            // Every action code not matched above moves forward one day.
            default:
                long dayForwardFrom = CalendarState.currentDate;
                // The strict comparison keeps the result at or below maxDate. For example, with
                // maxDate 5000, the value 4999 moves to 5000, but 5000 stays.
                if (dayForwardFrom < CalendarState.maxDate) {
                    CalendarState.currentDate = dayForwardFrom + 1;
                    host.updateDateViews();
                    CalendarState.selectedDay = host.getDisplayedDay();
                    break;
                }
                break;
        }
    }
}
