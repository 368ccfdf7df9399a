/*
 * Gives the date picker typed access to its views. The constructor looks up each view once by id,
 * tags the root with this binding and requests a rebind. The layout binds no variables, so
 * executeBindings only clears the dirty flag. hasPendingBindings therefore reports true from
 * construction until that first run.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renbelix.iraniancal.R;

/**
 * Binding for the date picker layout: the views are looked up by their ids.
 */
public final class DatePickerBinding extends ViewDataBinding {

	/**
	 * The header texts, year list and navigation buttons. The listener classes reach them through
	 * the binding, as MonthClickListener does with monthText.
	 */
	public final TextView monthText;
	public final TextView yearText;
	public final TextView calendarNameText;
	public final TextView selectedDateText;
	public final Spinner yearSpinner;
	public final ImageButton previousYearButton;
	public final ImageButton nextYearButton;
	public final ImageButton previousMonthButton;
	public final ImageButton nextMonthButton;
	public final Button confirmButton;
	public final Button cancelButton;

	// The month grid; day42 stands apart from the 37 day cells (see DatePickerActivity).
	public final TextView day1;
	public final TextView day2;
	public final TextView day3;
	public final TextView day4;
	public final TextView day5;
	public final TextView day6;
	public final TextView day7;
	public final TextView day8;
	public final TextView day9;
	public final TextView day10;
	public final TextView day11;
	public final TextView day12;
	public final TextView day13;
	public final TextView day14;
	public final TextView day15;
	public final TextView day16;
	public final TextView day17;
	public final TextView day18;
	public final TextView day19;
	public final TextView day20;
	public final TextView day21;
	public final TextView day22;
	public final TextView day23;
	public final TextView day24;
	public final TextView day25;
	public final TextView day26;
	public final TextView day27;
	public final TextView day28;
	public final TextView day29;
	public final TextView day30;
	public final TextView day31;
	public final TextView day32;
	public final TextView day33;
	public final TextView day34;
	public final TextView day35;
	public final TextView day36;
	public final TextView day37;
	/**
	 * NavigationListener's action 4 is set on this cell and takes the picker back to the date it
	 * opened on.
	 */
	public final TextView day42;

	/**
	 * Starts as -1, with every bit set, before the constructor narrows it to one pending bit. Zero
	 * means nothing is left to bind.
	 */
	public long mDirtyFlags = -1L;

	public DatePickerBinding(View root) {
		super(root);
		// findViewById returns null when an id is not under root, so a layout without one of these
		// views leaves that field null.
		monthText = root.findViewById(R.id.monthText);
		yearText = root.findViewById(R.id.yearText);
		calendarNameText = root.findViewById(R.id.calendarNameText);
		selectedDateText = root.findViewById(R.id.selectedDateText);
		yearSpinner = root.findViewById(R.id.yearSpinner);
		previousYearButton = root.findViewById(R.id.previousYearButton);
		nextYearButton = root.findViewById(R.id.nextYearButton);
		previousMonthButton = root.findViewById(R.id.previousMonthButton);
		nextMonthButton = root.findViewById(R.id.nextMonthButton);
		confirmButton = root.findViewById(R.id.confirmButton);
		cancelButton = root.findViewById(R.id.cancelButton);
		day1 = root.findViewById(R.id.day1);
		day2 = root.findViewById(R.id.day2);
		day3 = root.findViewById(R.id.day3);
		day4 = root.findViewById(R.id.day4);
		day5 = root.findViewById(R.id.day5);
		day6 = root.findViewById(R.id.day6);
		day7 = root.findViewById(R.id.day7);
		day8 = root.findViewById(R.id.day8);
		day9 = root.findViewById(R.id.day9);
		day10 = root.findViewById(R.id.day10);
		day11 = root.findViewById(R.id.day11);
		day12 = root.findViewById(R.id.day12);
		day13 = root.findViewById(R.id.day13);
		day14 = root.findViewById(R.id.day14);
		day15 = root.findViewById(R.id.day15);
		day16 = root.findViewById(R.id.day16);
		day17 = root.findViewById(R.id.day17);
		day18 = root.findViewById(R.id.day18);
		day19 = root.findViewById(R.id.day19);
		day20 = root.findViewById(R.id.day20);
		day21 = root.findViewById(R.id.day21);
		day22 = root.findViewById(R.id.day22);
		day23 = root.findViewById(R.id.day23);
		day24 = root.findViewById(R.id.day24);
		day25 = root.findViewById(R.id.day25);
		day26 = root.findViewById(R.id.day26);
		day27 = root.findViewById(R.id.day27);
		day28 = root.findViewById(R.id.day28);
		day29 = root.findViewById(R.id.day29);
		day30 = root.findViewById(R.id.day30);
		day31 = root.findViewById(R.id.day31);
		day32 = root.findViewById(R.id.day32);
		day33 = root.findViewById(R.id.day33);
		day34 = root.findViewById(R.id.day34);
		day35 = root.findViewById(R.id.day35);
		day36 = root.findViewById(R.id.day36);
		day37 = root.findViewById(R.id.day37);
		day42 = root.findViewById(R.id.day42);
		// setRootTag stores this binding on the root view, so the binding can be found from the
		// view later.
		setRootTag(root);
		// The flag is written under the binding's lock because executeBindings and
		// hasPendingBindings read it under the same lock, possibly from another thread.
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		// requestRebind schedules executeBindings rather than running it at once, so
		// hasPendingBindings stays true until then. For example, flags of 1 after construction
		// give true; once executeBindings sets them to 0 they give false.
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags == 0L) {
				return false;
			}
		}
		return true;
	}
}
