/*
 * Holds the converter form's views as final fields that the subclass passes in, already found.
 * This class looks nothing up and only stores what it is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Base class for the converter form's binding; holds its labels, info lines and date fields.
 */
public abstract class EditBindingBase extends androidx.databinding.ViewDataBinding {

	/**
	 * Each calendar row has a label and an info line. weekdayText is the one text view not tied to
	 * a row.
	 */
	public final TextView birashkLabel;
	public final TextView birashkInfo;
	public final TextView hijriLabel;
	public final TextView hijriInfo;
	public final TextView gregorianLabel;
	public final TextView gregorianInfo;
	public final TextView iranianLabel;
	public final TextView iranianInfo;
	public final TextView weekdayText;

	/**
	 * Three fields per calendar row, in day, month, year order. This matches the constructor's
	 * parameter order, which the subclass must follow: all these parameters share one type, so a
	 * swap would still compile.
	 */
	public final EditText birashkDay;
	public final EditText birashkMonth;
	public final EditText birashkYear;
	public final EditText hijriDay;
	public final EditText hijriMonth;
	public final EditText hijriYear;
	public final EditText gregorianDay;
	public final EditText gregorianMonth;
	public final EditText gregorianYear;
	public final EditText iranianDay;
	public final EditText iranianMonth;
	public final EditText iranianYear;

	/**
	 * EditFormBinding passes the views by position: nine TextViews, then the day, month and year
	 * fields of the Birashk, Hijri, Gregorian and Iranian rows.
	 */
	public EditBindingBase(View root, TextView birashkLabel, TextView birashkInfo, TextView hijriLabel,
			TextView hijriInfo, TextView gregorianLabel, TextView gregorianInfo, TextView iranianLabel,
			TextView iranianInfo, TextView weekdayText, EditText birashkDay, EditText birashkMonth,
			EditText birashkYear, EditText hijriDay, EditText hijriMonth, EditText hijriYear,
			EditText gregorianDay, EditText gregorianMonth, EditText gregorianYear, EditText iranianDay,
			EditText iranianMonth, EditText iranianYear) {
		// The parameters are stored one to one with no null check, so a view the subclass passes
		// as null stays null.
		super(root);
		this.birashkLabel = birashkLabel;
		this.birashkInfo = birashkInfo;
		this.hijriLabel = hijriLabel;
		this.hijriInfo = hijriInfo;
		this.gregorianLabel = gregorianLabel;
		this.gregorianInfo = gregorianInfo;
		this.iranianLabel = iranianLabel;
		this.iranianInfo = iranianInfo;
		this.weekdayText = weekdayText;

		this.birashkDay = birashkDay;
		this.birashkMonth = birashkMonth;
		this.birashkYear = birashkYear;
		this.hijriDay = hijriDay;
		this.hijriMonth = hijriMonth;
		this.hijriYear = hijriYear;
		this.gregorianDay = gregorianDay;
		this.gregorianMonth = gregorianMonth;
		this.gregorianYear = gregorianYear;
		this.iranianDay = iranianDay;
		this.iranianMonth = iranianMonth;
		this.iranianYear = iranianYear;
	}
}
