/*
 * Maps a stored language index to its Locale. The index is a position in this order, so inserting
 * or reordering constants changes what the stored values mean.
 */
package base;

import java.util.Locale;

/**
 * The app's languages in the order of the stored index: 0 ar, 1 en, 2 fa.
 */
public enum LanguageOption {
	FIRST(new Locale("ar")),
	SECOND(new Locale("en")),
	THIRD(new Locale("fa"));

	private final Locale value;

	LanguageOption(Locale value) {
		this.value = value;
	}

	public Locale getValue() {
		return value;
	}
}
