// Stand-in for AndroidX ConstraintLayout (its AAR is not served here): a plain container that
// stacks its children from top to bottom; no constraints are solved.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ConstraintLayout extends LinearLayout {

	public ConstraintLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}
}
