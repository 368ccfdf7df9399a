/*
 * Moves the date picker's shown month or year, or returns to its opening date, then redraws
 * through DatePickerActivity.refreshCalendar. Two public constructors reorder their holders into
 * one private constructor, so displayedYear, displayedMonth and yearBound land in the right fields
 * whatever order the caller used. onClick works on local copies of year and month, checks the year
 * against the bound, and only then writes the holders back. All holders are shared with the
 * activity and the other picker listeners.
 */
package calendar;

import android.view.View;
import android.widget.Spinner;

import app.calendar.listeners.DateSelection;
import app.calendar.listeners.PersianCalendar;

import com.renbelix.iraniancal.DatePickerActivity;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * The date picker's steps. Action 0 shows the previous year, 1 the next year, 2 the previous
 * month and 3 the next month, never past the listable year bound; the selected date stays. Action
 * 4 (day42) goes back to the date the picker opened on and selects it again.
 */
public final class NavigationListener implements View.OnClickListener {
    public final IntRef displayedYear;
    public final IntRef displayedMonth;
    public final IntRef displayedDay;
    /** The lowest listable year for actions 0 and 2, the highest for 1 and 3. */
    public final IntRef yearBound;
    /** The date text the picker opened on, for action 4. */
    public final ObjectRef openingDate;
    public final DatePickerActivity activity;
    public final IntRef rememberedDay;
    public final ObjectRef highlighted;
    public final IntRef spinnerIndex;
    public final IntRef selectedYear;
    public final IntRef firstYear;
    public final Spinner spinner;
    public final View root;
    public final long minDay;
    public final long maxDay;
    public final IntRef textColor;
    public final IntRef selectedMonth;
    public final IntRef selectedDay;
    public final IntRef weekday;
    public final int action;

    /**
     * Action 4, back to the opening date.
     */
    public NavigationListener(IntRef displayedYear, IntRef displayedMonth, IntRef displayedDay, DatePickerActivity activity, ObjectRef openingDate, IntRef rememberedDay, ObjectRef highlighted, IntRef spinnerIndex, IntRef selectedYear, IntRef firstYear, Spinner spinner, View root, long minDay, long maxDay, IntRef textColor, IntRef selectedMonth, IntRef selectedDay, IntRef weekday) {
        // yearBound is passed as null here. Action 4 never reads it, because its branch returns
        // before the bound check.
        this(displayedYear, displayedMonth, displayedDay, null, openingDate, rememberedDay, highlighted, spinnerIndex, selectedYear, firstYear, spinner, activity, root, minDay, maxDay, textColor, selectedMonth, selectedDay, weekday, 4);
    }

    /**
     * Actions 0 to 3. The year steps (0, 1) pass the displayed year, the bound and the displayed
     * month; the month steps (2, 3) the displayed month, the displayed year and the bound.
     */
    public NavigationListener(IntRef first, IntRef second, IntRef third, IntRef displayedDay, IntRef rememberedDay, ObjectRef highlighted, IntRef spinnerIndex, IntRef selectedYear, IntRef firstYear, Spinner spinner, DatePickerActivity activity, View root, long minDay, long maxDay, IntRef textColor, IntRef selectedMonth, IntRef selectedDay, IntRef weekday, int action) {
        // For example, action 1 with (displayedYear, bound, displayedMonth) stores first as
        // displayedYear, third as displayedMonth and second as yearBound. Action 3 with
        // (displayedMonth, displayedYear, bound) stores second as displayedYear, first as
        // displayedMonth and third as yearBound. openingDate stays null, since these actions never
        // read it.
        this(action < 2 ? first : second, action < 2 ? third : first, displayedDay, action < 2 ? second : third, null, rememberedDay, highlighted, spinnerIndex, selectedYear, firstYear, spinner, activity, root, minDay, maxDay, textColor, selectedMonth, selectedDay, weekday, action);
    }

    private NavigationListener(IntRef displayedYear, IntRef displayedMonth, IntRef displayedDay, IntRef yearBound, ObjectRef openingDate, IntRef rememberedDay, ObjectRef highlighted, IntRef spinnerIndex, IntRef selectedYear, IntRef firstYear, Spinner spinner, DatePickerActivity activity, View root, long minDay, long maxDay, IntRef textColor, IntRef selectedMonth, IntRef selectedDay, IntRef weekday, int action) {
        this.displayedYear = displayedYear;
        this.displayedMonth = displayedMonth;
        this.displayedDay = displayedDay;
        this.yearBound = yearBound;
        this.openingDate = openingDate;
        this.activity = activity;
        this.rememberedDay = rememberedDay;
        this.highlighted = highlighted;
        this.spinnerIndex = spinnerIndex;
        this.selectedYear = selectedYear;
        this.firstYear = firstYear;
        this.spinner = spinner;
        this.root = root;
        this.minDay = minDay;
        this.maxDay = maxDay;
        this.textColor = textColor;
        this.selectedMonth = selectedMonth;
        this.selectedDay = selectedDay;
        this.weekday = weekday;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        // Working on local copies lets a step that fails the bound check return with the holders
        // untouched.
        int year = displayedYear.element;
        int month = displayedMonth.element;
        switch (action) {
            case 0:
                year--;
                break;
            case 1:
                year++;
                break;
            case 2:
                month--;
                // Stepping back from month 1 wraps to month 12 of the year before: year 1400 month
                // 1 becomes year 1399 month 12.
                if (month < 1) {
                    month = 12;
                    year--;
                }
                break;
            case 3:
                month++;
                // In the same way, stepping forward from month 12 wraps to month 1 of the next
                // year.
                if (month > 12) {
                    month = 1;
                    year++;
                }
                break;
            default:
                // parseDate writes its result into the static PersianCalendar.state, which is read
                // right after. The opening date's day goes to rememberedDay, and displayedDay is
                // not touched here.
                PersianCalendar.parseDate((String) openingDate.element);
                DateSelection state = PersianCalendar.state;
                displayedYear.element = state.year;
                displayedMonth.element = state.month;
                rememberedDay.element = state.day;
                // Passes true, as the year list also does, so the opening date is selected again
                // rather than only shown.
                DatePickerActivity.refreshCalendar(displayedYear, displayedMonth, displayedDay, rememberedDay, highlighted, spinnerIndex, selectedYear, firstYear, spinner, activity, root, minDay, maxDay, textColor, selectedMonth, selectedDay, weekday, true);
                return;
        }
        // Actions 0 and 2 step down to the lowest year, 1 and 3 up to the highest.
        if (action % 2 == 0 ? year < yearBound.element : year > yearBound.element) {
            return;
        }
        displayedYear.element = year;
        displayedMonth.element = month;
        // Redraws with the new displayed month and year; rememberedDay and displayedDay are passed
        // as they are.
        DatePickerActivity.refreshCalendar(displayedYear, displayedMonth, displayedDay, rememberedDay, highlighted, spinnerIndex, selectedYear, firstYear, spinner, activity, root, minDay, maxDay, textColor, selectedMonth, selectedDay, weekday, false);
    }
}
