/*
 * Wraps an inflated detail-form layout. The static table gives each view id a slot. The public
 * constructor has the data binding library fill a slot array from the root view, and the private
 * one casts chosen slots into the FormBindingBase fields. The constructor then marks the binding
 * dirty and asks for a rebind. executeBindings clears the flags and hasPendingBindings tests them,
 * both under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for the detail form layout.
 */
public final  class DetailFormBinding extends FormBindingBase {

	// View id -> slot in the bindings array
	public static final SparseIntArray sDetailViewIds = new SparseIntArray();

	/**
	 * The initializer sets every bit (-1). It runs after the superclass constructor returns, and
	 * the constructor body below then overwrites it with 1.
	 */
	public long mDirtyFlags = -1L;

	static {
		// Slots run from 1 to 46 with no repeats, and slot 0 holds the root. A new entry needs an
		// unused slot, and the count passed to mapBindings must stay one above the highest slot.
		sDetailViewIds.put(2131296386, 1);
		sDetailViewIds.put(2131296457, 2);
		sDetailViewIds.put(2131296262, 3);
		sDetailViewIds.put(2131296533, 4);
		sDetailViewIds.put(2131296456, 5);
		sDetailViewIds.put(2131296545, 6);
		sDetailViewIds.put(2131296518, 7);
		sDetailViewIds.put(2131296690, 8);
		sDetailViewIds.put(2131296377, 9);
		sDetailViewIds.put(2131296520, 10);
		sDetailViewIds.put(2131296452, 11);
		sDetailViewIds.put(2131296542, 12);
		sDetailViewIds.put(2131296509, 13);
		sDetailViewIds.put(2131296678, 14);
		sDetailViewIds.put(2131296374, 15);
		sDetailViewIds.put(2131296511, 16);
		sDetailViewIds.put(2131296453, 17);
		sDetailViewIds.put(2131296543, 18);
		sDetailViewIds.put(2131296512, 19);
		sDetailViewIds.put(2131296682, 20);
		sDetailViewIds.put(2131296375, 21);
		sDetailViewIds.put(2131296514, 22);
		sDetailViewIds.put(2131296454, 23);
		sDetailViewIds.put(2131296544, 24);
		sDetailViewIds.put(2131296515, 25);
		sDetailViewIds.put(2131296686, 26);
		sDetailViewIds.put(2131296376, 27);
		sDetailViewIds.put(2131296517, 28);
		sDetailViewIds.put(2131296455, 29);
		sDetailViewIds.put(2131296257, 30);
		sDetailViewIds.put(2131296437, 31);
		sDetailViewIds.put(2131296720, 32);
		sDetailViewIds.put(2131296560, 33);
		sDetailViewIds.put(2131296724, 34);
		sDetailViewIds.put(2131296574, 35);
		sDetailViewIds.put(2131296522, 36);
		sDetailViewIds.put(2131296534, 37);
		sDetailViewIds.put(2131296530, 38);
		sDetailViewIds.put(2131296536, 39);
		sDetailViewIds.put(2131296531, 40);
		sDetailViewIds.put(2131296438, 41);
		sDetailViewIds.put(2131296721, 42);
		sDetailViewIds.put(2131296561, 43);
		sDetailViewIds.put(2131296725, 44);
		sDetailViewIds.put(2131296575, 45);
		sDetailViewIds.put(2131296527, 46);
	}

	public DetailFormBinding(View root) {
		// mapBindings walks the views under root and returns 47 slots. A view whose id is a key
		// lands at that key's slot, and a slot whose id the layout lacks stays null.
		this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 47, sDetailViewIds));
	}

	private DetailFormBinding(View root, Object[] bindings) {
		// Argument position, not slot number, picks the field: bindings[15] becomes btnNavBack and
		// bindings[31] becomes btnConfirm. A view of another type makes its cast throw
		// ClassCastException, while a null slot passes through as a null field.
		super(root, (ImageButton) bindings[15], (ImageButton) bindings[21], (ImageButton) bindings[27],
				(ImageButton) bindings[9], (Button) bindings[31], (Button) bindings[41], (TextView) bindings[13],
				(TextView) bindings[16], (TextView) bindings[19], (TextView) bindings[22], (TextView) bindings[25],
				(TextView) bindings[28], (TextView) bindings[7], (TextView) bindings[10], (TextView) bindings[36],
				(TextView) bindings[46], (TextView) bindings[38], (TextView) bindings[40], (TextView) bindings[4],
				(TextView) bindings[37], (TextView) bindings[39], (Button) bindings[33], (Button) bindings[43],
				(Button) bindings[35], (Button) bindings[45], (TextView) bindings[14], (TextView) bindings[20],
				(TextView) bindings[26], (TextView) bindings[8], (Button) bindings[32], (Button) bindings[42],
				(Button) bindings[34], (Button) bindings[44]);
		// Views that are only type-checked, not kept
		LinearLayout boundLayout30 = (LinearLayout) bindings[30];
		LinearLayout boundLayout3 = (LinearLayout) bindings[3];
		ConstraintLayout boundContainer1 = (ConstraintLayout) bindings[1];
		View boundView11 = (View) bindings[11];
		View boundView17 = (View) bindings[17];
		View boundView23 = (View) bindings[23];
		View boundView29 = (View) bindings[29];
		View boundView5 = (View) bindings[5];
		View boundView2 = (View) bindings[2];
		LinearLayout boundLayout12 = (LinearLayout) bindings[12];
		LinearLayout boundLayout18 = (LinearLayout) bindings[18];
		LinearLayout boundLayout24 = (LinearLayout) bindings[24];
		LinearLayout boundLayout6 = (LinearLayout) bindings[6];
		// root
		((ConstraintLayout) bindings[0]).setTag(null);
		setRootTag(root);
		// Same instance lock as executeBindings and hasPendingBindings use.
		synchronized (this) {
			// One pending change: right after construction hasPendingBindings returns true, and
			// once executeBindings stores 0 it returns false.
			mDirtyFlags = 0x1L;
		}
		// Schedules executeBindings instead of running it here, so callers see the flag set above
		// until that pass runs.
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			// Only the flags are cleared; no view value is written.
			mDirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			// Any non-zero value counts as pending, including the initial -1.
			if (mDirtyFlags == 0L) {
				return false;
			}
		}
		return true;
	}
}
