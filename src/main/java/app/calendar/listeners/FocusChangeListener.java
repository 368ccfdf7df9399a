/*
 * One listener is attached per date field, with that field's code. When the field loses focus, it
 * runs the matching row-normalise method of Main1Activity. It then always calls
 * updateConversionViews, so the info lines reflect whatever the row step wrote.
 */
package app.calendar.listeners;

import android.view.View;

import com.renbelix.iraniancal.Main1Activity;

/**
 * Leaving a date field of Main1Activity normalises its row, which rewrites the other rows, and
 * then refreshes the weekday and the info lines.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    /**
     * The field's row: 11, 0 and 1 Iranian; 2 to 4 Birashk; 5 to 7 Hijri; 8 to 10 Gregorian.
     */
    public final int code;
    public final Main1Activity activity;

    public FocusChangeListener(Main1Activity activity, int code) {
        this.code = code;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus does nothing; only leaving a field triggers any work.
        if (hasFocus) {
            return;
        }
        switch (code) {
            case 11:
            case 0:
            case 1:
                activity.normalizeIranianRow();
                break;
            case 2:
            case 3:
            case 4:
                activity.normalizeBirashkRow();
                break;
            case 5:
            case 6:
            case 7:
                activity.normalizeHijriRow();
                break;
            // Codes 8 to 10, the Gregorian row, and any unknown code take this branch and
            // recompute all the dates.
            default:
                activity.updateAllDates();
                break;
        }
        activity.updateConversionViews();
    }
}
