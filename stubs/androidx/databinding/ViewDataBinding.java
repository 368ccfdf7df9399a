// Stand-in for the AndroidX data binding runtime's ViewDataBinding (its AAR is not served here):
// inflates a layout, collects the views of a binding's id table and runs its bindings.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
	private final View root;

	protected ViewDataBinding(View root) {
		this.root = root;
	}

	public View getRoot() {
		return root;
	}

	/** Inflates the layout and returns the binding that DataBindingUtil's mapper gives for it. */
	public static ViewDataBinding inflateInternal(LayoutInflater inflater, int layoutId) {
		return DataBindingUtil.sMapper.getDataBinder(inflater.inflate(layoutId, null, false), layoutId);
	}

	/** The root in slot 0 and each descendant whose id is in ids in its slot. */
	protected static Object[] mapBindings(View root, int count, SparseIntArray ids) {
		Object[] bindings = new Object[count];
		bindings[0] = root;
		collect(root, bindings, ids);
		return bindings;
	}

	private static void collect(View view, Object[] bindings, SparseIntArray ids) {
		int slot = ids.get(view.getId(), -1);
		if (slot > 0) {
			bindings[slot] = view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), bindings, ids);
			}
		}
	}

	/** Tags the root with its binding. */
	protected void setRootTag(View view) {
		view.setTag(this);
	}

	/** Runs the bindings when any are pending. */
	public void requestRebind() {
		// Runs the bindings at once, whereas the library's requestRebind schedules them for a
		// later frame.
		if (hasPendingBindings()) {
			executeBindings();
		}
	}

	/** Executes the bindings. */
	public abstract void executeBindings();

	/** Whether any binding is pending. */
	public abstract boolean hasPendingBindings();
}
