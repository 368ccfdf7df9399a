/*
 * Handles the date picker's year list. It turns the list position into a year, stores it in the
 * shared displayedYear holder and redraws the picker through DatePickerActivity.refreshCalendar.
 * The IntRef and ObjectRef holders are shared with the activity and the other picker listeners. A
 * write through element is therefore seen by all of them, and the redraw works on that same state.
 */
package app.calendar.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.renbelix.iraniancal.DatePickerActivity;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * The date picker's year list: the chosen year is shown and its day becomes the selected date,
 * so the list, which the redraw sets to the selected year, keeps the choice.
 */
public final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    public final long minDay;
    public final long maxDay;
    public final View root;
    public final Spinner spinner;
    public final DatePickerActivity activity;
    public final IntRef selectedYear;
    public final IntRef displayedYear;
    public final IntRef displayedMonth;
    public final IntRef selectedMonth;
    public final IntRef displayedDay;
    public final IntRef selectedDay;
    public final IntRef weekday;
    public final IntRef rememberedDay;
    public final IntRef spinnerIndex;
    public final IntRef firstYear;
    public final IntRef textColor;
    public final ObjectRef highlighted;

    public SpinnerSelectListener(long minDay, long maxDay, View root, Spinner spinner, DatePickerActivity activity, IntRef selectedYear, IntRef displayedYear, IntRef displayedMonth, IntRef selectedMonth, IntRef displayedDay, IntRef selectedDay, IntRef weekday, IntRef rememberedDay, IntRef spinnerIndex, IntRef firstYear, IntRef textColor, ObjectRef highlighted) {
        this.minDay = minDay;
        this.maxDay = maxDay;
        this.root = root;
        this.spinner = spinner;
        this.activity = activity;
        this.selectedYear = selectedYear;
        this.displayedYear = displayedYear;
        this.displayedMonth = displayedMonth;
        this.selectedMonth = selectedMonth;
        this.displayedDay = displayedDay;
        this.selectedDay = selectedDay;
        this.weekday = weekday;
        this.rememberedDay = rememberedDay;
        this.spinnerIndex = spinnerIndex;
        this.firstYear = firstYear;
        this.textColor = textColor;
        this.highlighted = highlighted;
    }

    /**
     * The list starts at firstYear, so the position is the year's offset from it. The position
     * that the picker itself has just set (spinnerIndex) is no choice and is passed over.
     */
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Because of this early return, choosing the position already held in spinnerIndex leaves
        // every holder unchanged and triggers no redraw.
        if (position == spinnerIndex.element) {
            return;
        }
        // For example, with firstYear 1300 and position 5 the displayed year becomes 1305.
        // displayedMonth is left as it was, so the same month is shown in the new year.
        displayedYear.element = firstYear.element + position;
        // The final true is the same flag that NavigationListener's action 4 passes when it
        // selects a date again. Plain steps pass false and keep the selected date.
        DatePickerActivity.refreshCalendar(displayedYear, displayedMonth, displayedDay, rememberedDay, highlighted, spinnerIndex, selectedYear, firstYear, spinner, activity, root, minDay, maxDay, textColor, selectedMonth, selectedDay, weekday, true);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
