package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class SimpleItemBinding extends SimpleBindingBase {

    // View id -> slot in the bindings array
    public static final SparseIntArray sSingleViewIds = new SparseIntArray();

    /**
     * Starts at 0, unlike the other bindings, so hasPendingBindings returns false until a bit is set.
     */
    public long mDirtyFlags;

    static {
        sSingleViewIds.put(2131296498, 1);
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

    public SimpleItemBinding(View root) {
        super(root);
    }
}
