/*
 * Stores the settings form's spinners and labels, which the subclass passes in already found.
 * Nothing is looked up or checked here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Base class for the settings form binding; holds its four spinners and their labels, in the
 * order of the Defaults columns Lan, HTp, HAd and FDW.
 */
public abstract class SpinnerBindingBase extends androidx.databinding.ViewDataBinding {

	public final Spinner spinnerLanguage;
	public final Spinner spinnerHijriType;
	public final Spinner spinnerHijriAdjust;
	public final Spinner spinnerWeekStart;

	public final TextView labelLanguage;
	public final TextView labelHijriType;
	public final TextView labelHijriAdjust;
	public final TextView labelWeekStart;

	/**
	 * The spinners share one type and the labels share another, so the compiler cannot catch a
	 * swapped pair. Passing them in Lan, HTp, HAd, FDW order keeps each field beside the column it
	 * stands for.
	 */
	public SpinnerBindingBase(View root, Spinner spinnerLanguage, Spinner spinnerHijriType, Spinner spinnerHijriAdjust,
			Spinner spinnerWeekStart, TextView labelLanguage, TextView labelHijriType, TextView labelHijriAdjust,
			TextView labelWeekStart) {
		super(root);
		this.spinnerLanguage = spinnerLanguage;
		this.spinnerHijriType = spinnerHijriType;
		this.spinnerHijriAdjust = spinnerHijriAdjust;
		this.spinnerWeekStart = spinnerWeekStart;
		this.labelLanguage = labelLanguage;
		this.labelHijriType = labelHijriType;
		this.labelHijriAdjust = labelHijriAdjust;
		this.labelWeekStart = labelWeekStart;
	}
}
