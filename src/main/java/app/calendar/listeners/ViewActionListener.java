/*
 * Handles two kinds of click in the date picker, chosen by the toSelectedMonth flag that only the
 * private constructor sets. A day-cell click forwards the clicked TextView to
 * DatePickerActivity.highlightSelectedDay. A click on the selected date text copies the selected
 * year and month into the displayed ones and redraws through refreshCalendar. Neither path
 * computes anything itself: all state lives in the shared IntRef and ObjectRef holders, which both
 * static helpers read and write.
 */
package app.calendar.listeners;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.renbelix.iraniancal.DatePickerActivity;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * The date picker's clicks on a day cell and on the selected date text. It holds the picker's
 * shared holders and passes them on to DatePickerActivity's static helpers.
 */
public class ViewActionListener implements View.OnClickListener {
    /**
     * Every holder is the same object that the activity and the other picker listeners hold, so
     * writes through element are seen by all of them. minDay and maxDay, by contrast, are plain
     * copies fixed at construction.
     */
    public final DatePickerActivity activity;
    public final IntRef displayedYear;
    public final IntRef displayedMonth;
    public final IntRef displayedDay;
    public final long minDay;
    public final long maxDay;
    public final ObjectRef highlighted;
    public final IntRef textColor;
    public final View root;
    public final IntRef selectedYear;
    public final IntRef selectedMonth;
    public final IntRef selectedDay;
    public final IntRef rememberedDay;
    public final IntRef spinnerIndex;
    public final IntRef firstYear;
    public final Spinner spinner;
    public final IntRef weekday;
    /**
     * True on the selected date text, which goes back to the selected month; false on a day cell.
     */
    public final boolean toSelectedMonth;

    /**
     * A day cell: the click highlights the cell and makes its day the selected date. The last
     * number is the id each cell's click had when the clicks were one merged class; the clicked
     * view is the cell, so it is not needed.
     */
    public ViewActionListener(DatePickerActivity activity, IntRef displayedYear, IntRef displayedMonth, long minDay, long maxDay, ObjectRef highlighted, IntRef textColor, View root, IntRef displayedDay, IntRef selectedYear, IntRef selectedMonth, IntRef selectedDay, IntRef rememberedDay, IntRef spinnerIndex, IntRef firstYear, Spinner spinner, IntRef weekday, int cellId) {
        // Reorders the arguments for the private constructor and passes false. ChangeDayListener
        // reaches this constructor with the same argument order.
        this(minDay, maxDay, root, spinner, activity, displayedYear, selectedYear, displayedMonth, selectedMonth, displayedDay, selectedDay, rememberedDay, spinnerIndex, firstYear, textColor, weekday, highlighted, false);
    }

    /**
     * The selected date text: the click shows the selected month again.
     */
    public ViewActionListener(long minDay, long maxDay, View root, Spinner spinner, DatePickerActivity activity, IntRef displayedYear, IntRef selectedYear, IntRef displayedMonth, IntRef selectedMonth, IntRef displayedDay, IntRef selectedDay, IntRef rememberedDay, IntRef spinnerIndex, IntRef firstYear, IntRef textColor, IntRef weekday, ObjectRef highlighted) {
        // Stores the same fields as the day-cell form; only the flag differs.
        this(minDay, maxDay, root, spinner, activity, displayedYear, selectedYear, displayedMonth, selectedMonth, displayedDay, selectedDay, rememberedDay, spinnerIndex, firstYear, textColor, weekday, highlighted, true);
    }

    /**
     * The single place that stores the fields. Both public forms therefore fill the same set and
     * differ only in toSelectedMonth.
     */
    private ViewActionListener(long minDay, long maxDay, View root, Spinner spinner, DatePickerActivity activity, IntRef displayedYear, IntRef selectedYear, IntRef displayedMonth, IntRef selectedMonth, IntRef displayedDay, IntRef selectedDay, IntRef rememberedDay, IntRef spinnerIndex, IntRef firstYear, IntRef textColor, IntRef weekday, ObjectRef highlighted, boolean toSelectedMonth) {
        this.activity = activity;
        this.displayedYear = displayedYear;
        this.displayedMonth = displayedMonth;
        this.displayedDay = displayedDay;
        this.minDay = minDay;
        this.maxDay = maxDay;
        this.highlighted = highlighted;
        this.textColor = textColor;
        this.root = root;
        this.selectedYear = selectedYear;
        this.selectedMonth = selectedMonth;
        this.selectedDay = selectedDay;
        this.rememberedDay = rememberedDay;
        this.spinnerIndex = spinnerIndex;
        this.firstYear = firstYear;
        this.spinner = spinner;
        this.weekday = weekday;
        this.toSelectedMonth = toSelectedMonth;
    }

    @Override
    public final void onClick(View v) {
        if (toSelectedMonth) {
            // The selected month is copied in before the redraw, because refreshCalendar draws
            // whatever displayedYear and displayedMonth hold. displayedDay is left unchanged.
            displayedYear.element = selectedYear.element;
            displayedMonth.element = selectedMonth.element;
            // Passes false, as NavigationListener's steps do, which leaves the selected date as it
            // is.
            DatePickerActivity.refreshCalendar(displayedYear, displayedMonth, displayedDay, rememberedDay, highlighted, spinnerIndex, selectedYear, firstYear, spinner, activity, root, minDay, maxDay, textColor, selectedMonth, selectedDay, weekday, false);
        } else {
            // The clicked view is cast to TextView, so this listener must be set on a TextView or
            // the cast throws. The true flag makes the cell's day the selected date.
            DatePickerActivity.highlightSelectedDay(displayedYear, displayedMonth, activity, minDay, maxDay, highlighted, textColor, root, displayedDay, selectedYear, selectedMonth, selectedDay, rememberedDay, spinnerIndex, firstYear, spinner, weekday, (TextView) v, true);
        }
    }
}
