/*
 * Wraps an inflated layout of labels and text inputs. The id table maps views to slots, and the
 * public constructor lets mapBindings fill 34 slots. The private constructor passes 21 of them, in
 * a fixed order, to EditBindingBase and only casts the rest. After construction, one dirty bit and
 * a rebind request make hasPendingBindings true until executeBindings clears the flags under the
 * instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for a layout of labelled text inputs.
 */
public final class EditFormBinding extends EditBindingBase {

	// View id -> slot in the bindings array
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	/**
	 * The initializer leaves -1; the constructor body replaces it with 1 after the superclass
	 * constructor has run.
	 */
	public long mDirtyFlags = -1L;

	static {
		// Slots 1 to 33 are each used once and slot 0 is the root. The 34 passed to mapBindings
		// must stay one above the highest slot, or a new entry would index past the array.
		sViewsWithIds.put(2131296457, 1);
		sViewsWithIds.put(2131296262, 2);
		sViewsWithIds.put(2131296533, 3);
		sViewsWithIds.put(2131296456, 4);
		sViewsWithIds.put(2131296545, 5);
		sViewsWithIds.put(2131296519, 6);
		sViewsWithIds.put(2131296691, 7);
		sViewsWithIds.put(2131296692, 8);
		sViewsWithIds.put(2131296693, 9);
		sViewsWithIds.put(2131296520, 10);
		sViewsWithIds.put(2131296452, 11);
		sViewsWithIds.put(2131296542, 12);
		sViewsWithIds.put(2131296510, 13);
		sViewsWithIds.put(2131296679, 14);
		sViewsWithIds.put(2131296680, 15);
		sViewsWithIds.put(2131296681, 16);
		sViewsWithIds.put(2131296511, 17);
		sViewsWithIds.put(2131296453, 18);
		sViewsWithIds.put(2131296543, 19);
		sViewsWithIds.put(2131296513, 20);
		sViewsWithIds.put(2131296683, 21);
		sViewsWithIds.put(2131296684, 22);
		sViewsWithIds.put(2131296685, 23);
		sViewsWithIds.put(2131296514, 24);
		sViewsWithIds.put(2131296454, 25);
		sViewsWithIds.put(2131296544, 26);
		sViewsWithIds.put(2131296516, 27);
		sViewsWithIds.put(2131296687, 28);
		sViewsWithIds.put(2131296688, 29);
		sViewsWithIds.put(2131296689, 30);
		sViewsWithIds.put(2131296517, 31);
		sViewsWithIds.put(2131296455, 32);
		sViewsWithIds.put(2131296497, 33);
	}

	public EditFormBinding(View root) {
		this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 34, sViewsWithIds));
	}

	private EditFormBinding(View root, Object[] bindings) {
		// Order matters: the first nine arguments are TextView slots and the last twelve are
		// EditText slots. For example, bindings[13] goes first and bindings[9] last. A slot
		// holding another view type throws ClassCastException here.
		super(root, (TextView) bindings[13], (TextView) bindings[17], (TextView) bindings[20],
				(TextView) bindings[24], (TextView) bindings[27], (TextView) bindings[31], (TextView) bindings[6],
				(TextView) bindings[10], (TextView) bindings[3], (EditText) bindings[14],
				(EditText) bindings[15], (EditText) bindings[16], (EditText) bindings[21], (EditText) bindings[22],
				(EditText) bindings[23], (EditText) bindings[28], (EditText) bindings[29], (EditText) bindings[30],
				(EditText) bindings[7], (EditText) bindings[8], (EditText) bindings[9]);
		// Views that are only type-checked, not kept
		LinearLayout boundLayout2 = (LinearLayout) bindings[2];
		View boundView11 = (View) bindings[11];
		View boundView18 = (View) bindings[18];
		View boundView25 = (View) bindings[25];
		View boundView32 = (View) bindings[32];
		View boundView4 = (View) bindings[4];
		View boundView1 = (View) bindings[1];
		ImageView boundImage33 = (ImageView) bindings[33];
		LinearLayout boundLayout12 = (LinearLayout) bindings[12];
		LinearLayout boundLayout19 = (LinearLayout) bindings[19];
		LinearLayout boundLayout26 = (LinearLayout) bindings[26];
		LinearLayout boundLayout5 = (LinearLayout) bindings[5];
		// root
		((ConstraintLayout) bindings[0]).setTag(null);
		setRootTag(root);
		// Same instance lock as executeBindings and hasPendingBindings use.
		synchronized (this) {
			// Flags become 1, so hasPendingBindings returns true until the scheduled
			// executeBindings stores 0.
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			// Writing 0 is its whole effect; no input or label is changed.
			mDirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			// Checked under the same lock that executeBindings takes, so a reset made on another
			// thread is seen here.
			if (mDirtyFlags == 0L) {
				return false;
			}
		}
		return true;
	}
}
