/*
 * One listener class serves two screens, which are told apart only by the code passed in.
 */
package app.calendar.listeners;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

/**
 * Click behaviour shared by two screens. On Main1Activity (codes 0 to 11, one per date field) a
 * tap selects the field's text, so the user can type over it. On DatePickerActivity code 12 is the
 * Cancel button: it closes the picker and leaves the state as it is.
 */
public final class ClickListener implements View.OnClickListener {
    public final int code;
    public final Activity activity;

    public ClickListener(Activity activity, int code) {
        this.code = code;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Code 12 finishes the activity. Every other code treats the clicked view as an EditText,
        // so those listeners must be set on EditText views or the cast throws ClassCastException.
        // Codes 0 to 11 all behave the same.
        if (code == 12) {
            activity.finish();
        } else {
            ((EditText) v).selectAll();
        }
    }
}
