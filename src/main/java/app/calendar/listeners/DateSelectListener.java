/*
 * Copies the picker's selected year, month and day from the shared IntRef holders, read at click
 * time, into the static PersianCalendar.state object. The activity's calendar type goes in with
 * them, and then the activity finishes.
 */
package app.calendar.listeners;

import android.view.View;

import com.renbelix.iraniancal.DatePickerActivity;

import kotlin.jvm.internal.Ref.IntRef;

/**
 * The date picker's Confirm: hands the selected date back to the main screen through
 * PersianCalendar.state, marked with the key "DatePicker", and closes the picker.
 */
public final class DateSelectListener implements View.OnClickListener {
    public final IntRef selectedYear;
    public final IntRef selectedMonth;
    public final IntRef selectedDay;
    public final DatePickerActivity activity;

    public DateSelectListener(IntRef selectedYear, IntRef selectedMonth, IntRef selectedDay, DatePickerActivity activity) {
        this.selectedYear = selectedYear;
        this.selectedMonth = selectedMonth;
        this.selectedDay = selectedDay;
        this.activity = activity;
    }

    /**
     * The main screen takes a Gregorian pick from input as "dd/MM/yyyy" text, and the other
     * calendars from year, month and day.
     */
    @Override
    public final void onClick(View v) {
        DateSelection state = PersianCalendar.state;
        int calendarType = activity.calendarType;
        // Only calendar type 2 fills input. The selected date is turned into a day number by
        // gregorianToJd and then into text by formatDayNumber. For other types, input keeps
        // whatever an earlier parse left there.
        if (calendarType == 2) {
            state.input = PersianCalendar.formatDayNumber(PersianCalendar.gregorianToJd(selectedYear.element, selectedMonth.element, selectedDay.element));
        }
        state.key = "DatePicker";
        state.calendarType = calendarType;
        state.year = selectedYear.element;
        state.month = selectedMonth.element;
        state.day = selectedDay.element;
        activity.finish();
    }
}
