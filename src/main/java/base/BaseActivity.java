/*
 * Gives every activity one locale switch. applyLocale sets the JVM default, writes the locale into
 * a copy of the resources configuration and applies that copy to this activity's resources.
 */
package base;

import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

/**
 * Base of the app's activities: switches the app's locale.
 */
public abstract class BaseActivity extends AppCompatActivity {

	public final void applyLocale(Locale locale) {
		Locale.setDefault(locale);
		Configuration config = new Configuration(this.getResources().getConfiguration());
		config.setLocale(locale);
		this.getResources().updateConfiguration(config, this.getResources().getDisplayMetrics());
	}
}
