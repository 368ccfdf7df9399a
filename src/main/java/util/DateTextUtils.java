/*
 * Static helpers that add one power-series term, read an int from a field, join date text, and
 * load a label's date into the shared PersianCalendar.state.
 */
package util;

import android.widget.EditText;
import android.widget.TextView;

import app.calendar.listeners.PersianCalendar;

/**
 * Small text and number helpers shared by the screens and the solar code.
 */
public abstract class DateTextUtils {

    /**
     * Adds one power term c * x^p to acc.
     */
    public static double addPowerTerm(double x, double p, double c, double acc) {
        // For example, x 2, p 3, c 0.5 and acc 1 give 1 + 0.5 * 8 = 5.
        return acc + c * Math.pow(x, p);
    }

    /**
     * The field's text as an int, or 0 when the text is not a whole number.
     */
    public static int readInt(EditText field) {
        try {
            // Empty text, spaces, or a number beyond int range all throw and so read as 0; a
            // leading minus sign still parses.
            return Integer.parseInt(field.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static StringBuilder buildDateText(String name, String separator, int days, String middle, String yearText) {
        return new StringBuilder().append(name).append(separator).append(days).append(middle).append(yearText);
    }

    public static String concat(String text, String suffix) {
        return text + suffix;
    }

    /**
     * Loads the date the label shows into PersianCalendar.state.
     */
    public static void resetView(TextView label) {
        // The label is read as day-first text; reorderDate turns "21/03/2025" into "2025/03/21"
        // before parseDate fills the fields.
        PersianCalendar.parseDate(PersianCalendar.reorderDate(label.getText().toString()));
    }
}
