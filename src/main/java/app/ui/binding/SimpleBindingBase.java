/*
 * Only forwards the root view to ViewDataBinding, so subclasses have no view fields to fill.
 */
package app.ui.binding;

import android.view.View;

/**
 * Base class for the binding of a one-view layout (the start and about screens); it holds no
 * views.
 */
public abstract class SimpleBindingBase extends androidx.databinding.ViewDataBinding {

	public SimpleBindingBase(View root) {
		super(root);
	}
}
