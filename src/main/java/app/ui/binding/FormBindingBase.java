/*
 * Holds the views of a form binding as public final fields. A subclass fills them once, through
 * the constructor, after casting them from its slot array, and callers then read them directly.
 * The ViewDataBinding base keeps the root view, and the subclasses handle dirty flags and
 * rebinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Base class for form bindings; holds the bound views.
 */
public abstract class FormBindingBase extends androidx.databinding.ViewDataBinding {

	/**
	 * Final and set only in the constructor. Each field keeps whatever the subclass passed, null
	 * included when the layout had no view for that slot.
	 */
	public final ImageButton btnNavBack;
	public final ImageButton btnNavForward;
	public final ImageButton btnNavHome;
	public final ImageButton btnNavMenu;

	public final Button btnConfirm;
	public final Button btnCancel;

	public final TextView labelTitle;
	public final TextView 		labelSubtitle;
	public final TextView			labelHint;
	public final TextView 		labelSummary;
	public final TextView 		labelName;
	public final TextView 			labelPhone;
	public final TextView 	labelEmail;
	public final TextView 	labelAddress;
	public final TextView 	labelCity;
	public final TextView 	labelZip;
	public final TextView 	labelCountry;
	public final TextView 	labelNotes;
	public final TextView 	labelStatus;
	public final TextView 	labelDate;
	public final TextView 	labelTime;

	public final Button 				btnSave;
	public final Button 				btnDelete;
	public final Button 				btnEdit;
	public final Button 				btnShare;

	public final TextView 	labelError;
	public final TextView 		labelWarning;
	public final TextView 			labelInfo;
	public final TextView 	labelFooter;

	public final Button 				btnPrevious;
	public final Button 				btnNext;
	public final Button 				btnSkip;
	public final Button 				btnDone;

	/**
	 * The parameter order is the contract with subclasses. Most parameters share a type, so
	 * swapping two of them still compiles but silently binds the wrong views.
	 */
	public FormBindingBase(View root, ImageButton btnNavBack, ImageButton btnNavForward, ImageButton btnNavHome,
			ImageButton btnNavMenu, Button btnConfirm, Button btnCancel, TextView labelTitle,
			TextView labelSubtitle, TextView labelHint, TextView labelSummary, TextView labelName,
			TextView labelPhone, TextView labelEmail, TextView labelAddress, TextView labelCity, TextView labelZip,
			TextView labelCountry, TextView labelNotes, TextView labelStatus, TextView labelDate,
			TextView labelTime, Button btnSave, Button btnDelete, Button btnEdit, Button btnShare,
			TextView labelError, TextView labelWarning, TextView labelInfo, TextView labelFooter,
			Button btnPrevious, Button btnNext, Button btnSkip, Button btnDone) {
		// The root goes to ViewDataBinding before any field is assigned.
		super(root);
		this.btnNavBack = btnNavBack;
		this.btnNavForward = btnNavForward;
		this.btnNavHome = btnNavHome;
		this.btnNavMenu = btnNavMenu;
		this.btnConfirm = btnConfirm;
		this.btnCancel = btnCancel;

		this.labelTitle = labelTitle;
		this.labelSubtitle = labelSubtitle;
		this.labelHint = labelHint;
		this.labelSummary = labelSummary;
		this.labelName = labelName;
		this.labelPhone = labelPhone;
		this.labelEmail = labelEmail;
		this.labelAddress = labelAddress;
		this.labelCity = labelCity;
		this.labelZip = labelZip;
		this.labelCountry = labelCountry;
		this.labelNotes = labelNotes;
		this.labelStatus = labelStatus;
		this.labelDate = labelDate;
		this.labelTime = labelTime;

		this.btnSave = btnSave;
		this.btnDelete = btnDelete;
		this.btnEdit = btnEdit;
		this.btnShare = btnShare;

		this.labelError = labelError;
		this.labelWarning = labelWarning;
		this.labelInfo = labelInfo;
		this.labelFooter = labelFooter;

		this.btnPrevious = btnPrevious;
		this.btnNext = btnNext;
		this.btnSkip = btnSkip;
		this.btnDone = btnDone;
	}
}
