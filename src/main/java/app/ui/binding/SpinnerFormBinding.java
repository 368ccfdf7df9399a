/*
 * Wraps an inflated form of four spinners and four labels. The id table maps views to slots,
 * mapBindings fills 13 slots from the root, and the private constructor passes eight of them to
 * SpinnerBindingBase. It then sets one dirty bit and requests a rebind. executeBindings clears the
 * flags and hasPendingBindings reports them under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for a form of four spinners with their labels.
 */
public final  class SpinnerFormBinding extends SpinnerBindingBase {

	// View id -> slot in the bindings array
	public static final SparseIntArray sSpinnerViewIds = new SparseIntArray();

	public long mDirtyFlags = -1L;

	static {
		sSpinnerViewIds.put(2131296386, 1);
		sSpinnerViewIds.put(2131296457, 2);
		sSpinnerViewIds.put(2131296524, 3);
		sSpinnerViewIds.put(2131296452, 4);
		sSpinnerViewIds.put(2131296260, 5);
		sSpinnerViewIds.put(2131296373, 6);
		sSpinnerViewIds.put(2131296523, 7);
		sSpinnerViewIds.put(2131296370, 8);
		sSpinnerViewIds.put(2131296525, 9);
		sSpinnerViewIds.put(2131296372, 10);
		sSpinnerViewIds.put(2131296371, 11);
		sSpinnerViewIds.put(2131296526, 12);
	}

	public SpinnerFormBinding(View root) {
		// Slots are 0 for the root and 1 to 12 from the table, so the count is 13.
		this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 13, sSpinnerViewIds));
	}

	private SpinnerFormBinding(View root, Object[] bindings) {
		// The four Spinner slots come first, in the order 8, 11, 10, 6, followed by the TextView
		// slots 7, 3, 9, 12. Position alone decides which base field each view fills.
		super(root, (Spinner) bindings[8], (Spinner) bindings[11], (Spinner) bindings[10], (Spinner) bindings[6],
				(TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[9], (TextView) bindings[12]);
		// Views that are only type-checked, not kept
		LinearLayout boundLayout5 = (LinearLayout) bindings[5];
		ConstraintLayout boundContainer1 = (ConstraintLayout) bindings[1];
		View boundView4 = (View) bindings[4];
		View boundView2 = (View) bindings[2];
		// root
		((ConstraintLayout) bindings[0]).setTag(null);
		setRootTag(root);
		synchronized (this) {
			// Holds the same instance lock as executeBindings and hasPendingBindings; the value 1
			// keeps hasPendingBindings true until the scheduled pass resets it to 0.
			mDirtyFlags = 0x1L;
		}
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
