/*
 * Builds the binding object for an inflated layout. It compares the layout id with each known
 * layout resource and constructs the matching binding class on the given root view.
 */
package androidx.databinding;

import android.view.View;

import app.ui.binding.DatePickerBinding;
import app.ui.binding.DetailFormBinding;
import app.ui.binding.EditFormBinding;
import app.ui.binding.SimpleItemBinding;
import app.ui.binding.SpinnerFormBinding;

import com.renbelix.iraniancal.R;

/**
 * Maps each of the app's layouts to its binding class.
 */
public class DataBinderMapperImpl {

	public ViewDataBinding getDataBinder(View root, int layoutId) {
		if (layoutId == R.layout.activity_date_picker) {
			return new DatePickerBinding(root);
		}
		if (layoutId == R.layout.activity_main1) {
			return new EditFormBinding(root);
		}
		if (layoutId == R.layout.activity_main2) {
			return new DetailFormBinding(root);
		}
		if (layoutId == R.layout.activity_settings) {
			return new SpinnerFormBinding(root);
		}
		// The start and about layouts share one binding class, because neither needs any view
		// fields.
		if (layoutId == R.layout.activity_startup || layoutId == R.layout.activity_about) {
			return new SimpleItemBinding(root);
		}
		// Any other layout id yields null, so a caller must check the result before using it.
		return null;
	}
}
