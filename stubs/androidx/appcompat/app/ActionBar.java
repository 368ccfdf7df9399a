// Stand-in for AndroidX AppCompat's ActionBar: hides the platform action bar it wraps.
package androidx.appcompat.app;

public class ActionBar {
	private final android.app.ActionBar bar;

	ActionBar(android.app.ActionBar bar) {
		this.bar = bar;
	}

	public void hide() {
		bar.hide();
	}
}
