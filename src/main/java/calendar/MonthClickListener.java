/*
 * Sets the month label from the displayed-month holder at click time, using
 * DatePickerActivity.getMonthName with the activity passed in.
 */
package calendar;

import android.view.View;

import com.renbelix.iraniancal.DatePickerActivity;

import kotlin.jvm.internal.Ref.IntRef;

/**
 * The date picker's month name: a click shows the name of the displayed month.
 */
public final class MonthClickListener implements View.OnClickListener {
    public final DatePickerActivity activity;
    public final IntRef displayedMonth;

    public MonthClickListener(DatePickerActivity activity, IntRef displayedMonth) {
        this.activity = activity;
        this.displayedMonth = displayedMonth;
    }

    @Override
    public final void onClick(View v) {
        // The holder is read on each click, so steps made by other listeners that share it show up
        // here.
        activity.getBinding().monthText.setText(DatePickerActivity.getMonthName(activity, displayedMonth.element));
    }
}
