/*
 * A day-cell click for the date picker that adds no behaviour of its own. The constructor hands
 * every argument, in the same order, to ViewActionListener's day-cell constructor. That leaves
 * toSelectedMonth false and drops cellId, so a click highlights the tapped cell and makes its day
 * the selected date.
 */
package app.calendar.listeners;

import android.view.View;
import android.widget.Spinner;

import com.renbelix.iraniancal.DatePickerActivity;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * The click of the date picker's day cells 8, 9 and 13 to 18: the same as ViewActionListener's
 * day cell.
 */
public final class ChangeDayListener extends ViewActionListener {

    public ChangeDayListener(DatePickerActivity activity, IntRef displayedYear, IntRef displayedMonth, long minDay, long maxDay, ObjectRef highlighted, IntRef textColor, View root, IntRef displayedDay, IntRef selectedYear, IntRef selectedMonth, IntRef selectedDay, IntRef rememberedDay, IntRef spinnerIndex, IntRef firstYear, Spinner spinner, IntRef weekday, int cellId) {
        super(activity, displayedYear, displayedMonth, minDay, maxDay, highlighted, textColor, root, displayedDay, selectedYear, selectedMonth, selectedDay, rememberedDay, spinnerIndex, firstYear, spinner, weekday, cellId);
    }
}
