// Stand-in for AndroidX AppCompat's AppCompatActivity (its AAR is not served here): a plain
// platform Activity with the one member the app calls.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {

	/** The platform action bar, or null when the theme has none. */
	public ActionBar getSupportActionBar() {
		// Wraps the platform bar; AppCompat's delegate supplies its own.
		android.app.ActionBar bar = getActionBar();
		return bar == null ? null : new ActionBar(bar);
	}
}
