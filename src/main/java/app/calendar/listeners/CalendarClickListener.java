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
     * The action is fixed when the listener is built and picks the click behaviour in onClick. One
     * instance is created for each view and action.
     */
    public final int action;
    public final Main2Activity activity;

    public CalendarClickListener(Main2Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final Main2Activity host = activity;
        switch (action) {
            case 0:
                // A week step is 7 units of currentDate. The bound check is inclusive, so landing
                // exactly on minDate is allowed.
                long currentTime = CalendarState.currentDate - 7;
                if (currentTime >= CalendarState.minDate) {
                    CalendarState.currentDate = currentTime;
                    host.updateDateViews();
                    // The value is read back after updateDateViews has run, so the next month or
                    // year jump clamps from the newly shown date rather than an older remembered
                    // day.
                    CalendarState.selectedDay = host.getDisplayedDay();
                    break;
                }
                break;
            case 1:
                long currentTime2 = CalendarState.currentDate + 7;
                // This is inclusive on maxDate, the same way the backward week step is inclusive
                // on minDate.
                if (currentTime2 <= CalendarState.maxDate) {
                    CalendarState.currentDate = currentTime2;
                    host.updateDateViews();
                    CalendarState.selectedDay = host.getDisplayedDay();
                    break;
                }
                break;
            case 2:
                TextView error = host.binding.labelError;
                DateTextUtils.resetView(error);
                DateSelection selection = PersianCalendar.state;
                // The key and calendarType pairs are fixed per action: 2 uses txtCal1Date with
                // type 9, 10 uses txtCal4Date with type 19, and 12 uses txtCal3Date with type 2.
                selection.key = "txtCal1Date";
                selection.calendarType = 9;
                host.startActivity(new Intent(host, DatePickerActivity.class));
                break;
            case 3:
                long currentTime3 = 0;
                TextView footer;
                // The label that gets reset depends on the calendar type: 2 resets the info label,
                // 6 the warning label, 9 the error label and 19 the footer label. Any other type
                // resets none.
                switch (CalendarState.mode) {
                    case 2:
                        footer = host.binding.labelInfo;
                        DateTextUtils.resetView(footer);
                        break;
                    case 6:
                        footer = host.binding.labelWarning;
                        DateTextUtils.resetView(footer);
                        break;
                    case 9:
                        footer = host.binding.labelError;
                        DateTextUtils.resetView(footer);
                        break;
                    case 19:
                        footer = host.binding.labelFooter;
                        DateTextUtils.resetView(footer);
                        break;
                }
                // A selectedDay of 0 means no day is remembered yet. It is then taken from the
                // current selection before any month or year jump clamps it.
                if (CalendarState.selectedDay == 0) {
                    CalendarState.selectedDay = PersianCalendar.state.day;
                }
                int year = PersianCalendar.state.year;
                int month = PersianCalendar.state.month - 1;
                // This steps back across the year boundary. For example, month 1 of year 1400
                // becomes month 12 of year 1399.
                if (month == 0) {
                    month = 12;
                    year--;
                }
                // Only the year is checked against the host limits here. The converted value still
                // has to pass withinRange before currentDate changes, so a jump that would leave
                // the range does nothing.
                if (year >= host.minYear) {
                    int day = CalendarState.selectedDay;
                    int maxDay2 = Main2Activity.monthLength(year, month);
                    // The clamped day is only used for this jump, and selectedDay keeps the day
                    // asked for. For example, day 31 moved into a 30-day month lands on 30, but a
                    // later jump into a 31-day month goes back to 31.
                    int prevDay = day > maxDay2 ? maxDay2 : day;
                    // Each calendar type turns the year, month and day into a currentDate value
                    // through its own conversion. The same mapping is used for all four month and
                    // year jumps.
                    switch (CalendarState.mode) {
                        case 2:
                            currentTime3 = PersianCalendar.gregorianToJd(year, month, prevDay);
                            break;
                        case 6:
                            // The Islamic conversion depends on degreeMode, and the stored offset is
                            // subtracted after conversion, not before.
                            currentTime3 = PersianCalendar.islamicToJd(year, month, prevDay, CalendarState.degreeMode) - CalendarState.dayOffset;
                            break;
                        case 9:
                            currentTime3 = CalendarState.persianToJulianDay(year, month, prevDay);
                            break;
                        case 19:
                            currentTime3 = CalendarState.tabularToJulianDay(year, month, prevDay);
                            break;
                    }
                    if (CalendarState.withinRange(currentTime3, CalendarState.minDate, CalendarState.maxDate)) {
                        CalendarState.currentDate = currentTime3;
                        host.updateDateViews();
                        break;
                    }
                }
                break;
            case 4:
                long currentTime4 = 0;
                TextView footer2;
                switch (CalendarState.mode) {
                    case 2:
                        footer2 = host.binding.labelInfo;
                        DateTextUtils.resetView(footer2);
                        break;
                    case 6:
                        footer2 = host.binding.labelWarning;
                        DateTextUtils.resetView(footer2);
                        break;
                    case 9:
                        footer2 = host.binding.labelError;
                        DateTextUtils.resetView(footer2);
                        break;
                    case 19:
                        footer2 = host.binding.labelFooter;
                        DateTextUtils.resetView(footer2);
                        break;
                }
                if (CalendarState.selectedDay == 0) {
                    CalendarState.selectedDay = PersianCalendar.state.day;
                }
                int year2 = PersianCalendar.state.year;
                int month2 = PersianCalendar.state.month + 1;
                int day2 = CalendarState.selectedDay;

                // This steps forward across the year boundary. For example, month 12 of year 1399
                // becomes month 1 of year 1400.
                if (month2 == 13) {
                    year2++;
                    month2 = 1;
                }
                if (year2 <= host.maxYear) {
                    int monthMaxDay = Main2Activity.monthLength(year2, month2);
                    if (day2 > monthMaxDay) {
                        day2 = monthMaxDay;
                    }
                    switch (CalendarState.mode) {
                        case 2:
                            currentTime4 = PersianCalendar.gregorianToJd(year2, month2, day2);
                            break;
                        case 6:
                            currentTime4 = PersianCalendar.islamicToJd(year2, month2, day2, CalendarState.degreeMode) - CalendarState.dayOffset;
                            break;
                        case 9:
                            currentTime4 = CalendarState.persianToJulianDay(year2, month2, day2);
                            break;
                        case 19:
                            currentTime4 = CalendarState.tabularToJulianDay(year2, month2, day2);
                            break;
                    }
                    if (CalendarState.withinRange(currentTime4, CalendarState.minDate, CalendarState.maxDate)) {
                        CalendarState.currentDate = currentTime4;
                        host.updateDateViews();
                        break;
                    }
                }
                break;
            case 5:
                long currentTime5 = 0;
                TextView footer3;
                switch (CalendarState.mode) {
                    case 2:
                        footer3 = host.binding.labelInfo;
                        DateTextUtils.resetView(footer3);
                        break;
                    case 6:
                        footer3 = host.binding.labelWarning;
                        DateTextUtils.resetView(footer3);
                        break;
                    case 9:
                        footer3 = host.binding.labelError;
                        DateTextUtils.resetView(footer3);
                        break;
                    case 19:
                        footer3 = host.binding.labelFooter;
                        DateTextUtils.resetView(footer3);
                        break;
                }
                if (CalendarState.selectedDay == 0) {
                    CalendarState.selectedDay = PersianCalendar.state.day;
                }
                // The month and remembered day are kept, and only the year changes. The day is
                // still clamped, because the same month can have a different length in another
                // year.
                int year3 = PersianCalendar.state.year - 1;
                if (year3 >= host.minYear) {
                    int month3 = PersianCalendar.state.month;
                    int day3 = CalendarState.selectedDay;
                    int maxDay3 = Main2Activity.monthLength(year3, month3);
                    int dayRemainder = day3 > maxDay3 ? maxDay3 : day3;
                    switch (CalendarState.mode) {
                        case 2:
                            currentTime5 = PersianCalendar.gregorianToJd(year3, month3, dayRemainder);
                            break;
                        case 6:
                            currentTime5 = PersianCalendar.islamicToJd(year3, month3, dayRemainder, CalendarState.degreeMode) - CalendarState.dayOffset;
                            break;
                        case 9:
                            currentTime5 = CalendarState.persianToJulianDay(year3, month3, dayRemainder);
                            break;
                        case 19:
                            currentTime5 = CalendarState.tabularToJulianDay(year3, month3, dayRemainder);
                            break;
                    }
                    if (CalendarState.withinRange(currentTime5, CalendarState.minDate, CalendarState.maxDate)) {
                        CalendarState.currentDate = currentTime5;
                        host.updateDateViews();
                        break;
                    }
                }
                break;
            case 6:
                long currentTime6 = 0;
                TextView footer4;
                switch (CalendarState.mode) {
                    case 2:
                        footer4 = host.binding.labelInfo;
                        DateTextUtils.resetView(footer4);
                        break;
                    case 6:
                        footer4 = host.binding.labelWarning;
                        DateTextUtils.resetView(footer4);
                        break;
                    case 9:
                        footer4 = host.binding.labelError;
                        DateTextUtils.resetView(footer4);
                        break;
                    case 19:
                        footer4 = host.binding.labelFooter;
                        DateTextUtils.resetView(footer4);
                        break;
                }
                if (CalendarState.selectedDay == 0) {
                    CalendarState.selectedDay = PersianCalendar.state.day;
                }
                int year4 = PersianCalendar.state.year + 1;
                if (year4 <= host.maxYear) {
                    int month4 = PersianCalendar.state.month;
                    int day4 = CalendarState.selectedDay;
                    int maxDay5 = Main2Activity.monthLength(year4, month4);
                    int maxDay5Remainder = day4 > maxDay5 ? maxDay5 : day4;
                    switch (CalendarState.mode) {
                        case 2:
                            currentTime6 = PersianCalendar.gregorianToJd(year4, month4, maxDay5Remainder);
                            break;
                        case 6:
                            currentTime6 = PersianCalendar.islamicToJd(year4, month4, maxDay5Remainder, CalendarState.degreeMode) - CalendarState.dayOffset;
                            break;
                        case 9:
                            currentTime6 = CalendarState.persianToJulianDay(year4, month4, maxDay5Remainder);
                            break;
                        case 19:
                            currentTime6 = CalendarState.tabularToJulianDay(year4, month4, maxDay5Remainder);
                            break;
                    }
                    if (CalendarState.withinRange(currentTime6, CalendarState.minDate, CalendarState.maxDate)) {
                        CalendarState.currentDate = currentTime6;
                        host.updateDateViews();
                        break;
                    }
                }
                break;
            // Actions 7, 8 and 9 all return to today.
            case 7:
                host.setToday();
                break;
            case 8:
                host.setToday();
                break;
            case 9:
                host.setToday();
                break;
            case 10:
                TextView footer5 = host.binding.labelFooter;
                DateTextUtils.resetView(footer5);
                DateSelection selection2 = PersianCalendar.state;
                selection2.key = "txtCal4Date";
                selection2.calendarType = 19;
                host.startActivity(new Intent(host, DatePickerActivity.class));
                break;
            case 11:
                TextView info = host.binding.labelInfo;
                DateTextUtils.resetView(info);
                DateSelection selection3 = PersianCalendar.state;
                // The selection's fields go through the Gregorian conversion here. The result is
                // then rendered as an Islamic date string using degreeMode, shifted by dayOffset.
                long currentTime7 = PersianCalendar.gregorianToJd(selection3.year, selection3.month, selection3.day);
                String islamicString = PersianCalendar.reorderDate(PersianCalendar.islamicJdToString(CalendarState.degreeMode, currentTime7 + CalendarState.dayOffset));
                // The reordered Islamic string becomes the selection key and is parsed before the
                // type is set to 6. Every selection field is set before the picker activity
                // starts.
                selection3.key = islamicString;
                PersianCalendar.parseDate(islamicString);
                selection3.calendarType = 6;
                host.startActivity(new Intent(host, DatePickerActivity.class));
                break;
            case 12:
                TextView info2 = host.binding.labelInfo;
                DateTextUtils.resetView(info2);
                DateSelection selection4 = PersianCalendar.state;
                selection4.key = "txtCal3Date";
                selection4.calendarType = 2;
                host.startActivity(new Intent(host, DatePickerActivity.class));
                break;
            // Actions 13 to 24 switch mode in groups of three: 13 to 15 apply mode nineteen, 16 to
            // 18 mode nine, 19 to 21 the six mode, and 22 to 24 mode two.
            case 13:
                host.applyModeNineteen();
                break;
            case 14:
                host.applyModeNineteen();
                break;
            case 15:
                host.applyModeNineteen();
                break;
            case 16:
                host.applyModeNine();
                break;
            case 17:
                host.applyModeNine();
                break;
            case 18:
                host.applyModeNine();
                break;
            case 19:
                host.applySixMode();
                break;
            case 20:
                host.applySixMode();
                break;
            case 21:
                host.applySixMode();
                break;
            case 22:
                host.applyModeTwo();
                break;
            case 23:
                host.applyModeTwo();
                break;
            case 24:
                host.applyModeTwo();
                break;
            case 25:
                long currentTime8 = CalendarState.currentDate;
                // The strict comparison keeps a one-day step back from going below minDate. At
                // minDate the click does nothing.
                if (currentTime8 > CalendarState.minDate) {
                    CalendarState.currentDate = currentTime8 - 1;
                    host.updateDateViews();
                    CalendarState.selectedDay = host.getDisplayedDay();
                    break;
                }
                break;
            default:
                // Every action value not listed above steps forward one day, including negative
                // values and values above 25. At maxDate the click does nothing.
                long currentTime9 = CalendarState.currentDate;
                if (currentTime9 < CalendarState.maxDate) {
                    CalendarState.currentDate = currentTime9 + 1;
                    host.updateDateViews();
                    CalendarState.selectedDay = host.getDisplayedDay();
                    break;
                }
                break;
        }
    }
}
