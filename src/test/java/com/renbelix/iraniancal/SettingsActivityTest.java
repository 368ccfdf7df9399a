/*
 * Covers the screens that Main2Activity launches. reset builds a fresh main screen with
 * launchCount 0, so the first intent it starts is the start screen. started pops the next queued
 * intent, checks its target class and builds that activity from the same intent. The settings test
 * follows each choice into the stored Defaults row, the static CalendarState fields and the main
 * screen after it resumes.
 */
package com.renbelix.iraniancal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.calendar.listeners.CalendarState;
import app.calendar.listeners.DefaultsRecord;
import app.ui.binding.SpinnerFormBinding;

import java.time.Duration;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The three screens that Main2Activity starts: Settings, About and the start screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

	private ActivityController<Main2Activity> main;

	@Before
	public void reset() {
		// Keeps spinner and menu texts in English until the settings change the language.
		Locale.setDefault(Locale.ENGLISH);
		CalendarState.launchCount = 0;
		CalendarState.mode = 19;
		main = Robolectric.buildActivity(Main2Activity.class).setup();
	}

	/** The activity that the main screen started last, built from its intent. */
	private <T extends Activity> T started(Class<T> type) {
		Intent intent = shadowOf(main.get()).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void settingsSavesEachValueAndShowsItOnReopen() {
		// Drops the start screen's intent so that started sees the settings intent.
		shadowOf(main.get()).getNextStartedActivity();
		shadowOf(main.get()).clickMenuItem(R.id.menu_options);
		SpinnerFormBinding form = started(SettingsActivity.class).binding;
		form.spinnerLanguage.setSelection(2);
		form.spinnerHijriType.setSelection(1);
		form.spinnerHijriAdjust.setSelection(5);
		form.spinnerWeekStart.setSelection(6);
		// Spinner selection callbacks arrive through the main looper, so it is idled before the
		// stored row is read.
		shadowOf(Looper.getMainLooper()).idle();

		DefaultsRecord row = (DefaultsRecord) CalendarState.getDbHelper().loadDefaults().get(0);
		// Week-start position 6 is stored as FDW 7, one above the position. The other spinners
		// store their positions as they are.
		assertEquals("Lan HTp HAd FDW", "2 1 5 7",
				row.languageIndex + " " + row.hijriType + " " + row.storedOffset + " " + row.firstDayOfWeek);
		// The statics follow right away: dayOffset is HAd 5 minus 3, which is 2.
		assertEquals("HTp, HAd-3, FDW", "1 2 7", CalendarState.hijriType + " " + CalendarState.dayOffset + " " + CalendarState.weekStart);

		// The main screen takes in the new settings on resume; language index 2 becomes "fa".
		main.pause().resume();
		assertEquals("fa", CalendarState.language);
		assertTrue(main.get().binding.labelZip.getText().toString().endsWith("(+2)"));
		// Idled so that the rebuilt options menu can be read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("\u0628\u0631\u0646\u0627\u0645\u0647 *", shadowOf(main.get()).getOptionsMenu().findItem(R.id.menu_options).getTitle());

		form = Robolectric.buildActivity(SettingsActivity.class).setup().get().binding;
		// A new settings screen reopens at the stored positions, the week start back at position 6
		// for stored 7.
		assertEquals("2 1 5 6", form.spinnerLanguage.getSelectedItemPosition() + " " + form.spinnerHijriType.getSelectedItemPosition()
				+ " " + form.spinnerHijriAdjust.getSelectedItemPosition() + " " + form.spinnerWeekStart.getSelectedItemPosition());
		assertEquals("\u0632\u0628\u0627\u0646", form.labelLanguage.getText().toString());
		assertEquals("\u0634\u0646\u0628\u0647", form.spinnerWeekStart.getSelectedItem());
	}

	@Test
	public void aboutOpensFromTheMenuWithItsText() {
		shadowOf(main.get()).getNextStartedActivity();
		shadowOf(main.get()).clickMenuItem(R.id.menu_About_App);
		AboutActivity about = started(AboutActivity.class);
		assertTrue(((TextView) about.findViewById(R.id.start_text)).getText().toString().startsWith("Iranian Calendar\n"));
	}

	@Test
	public void firstLaunchShowsTheStartScreenOnceAndItCloses() {
		StartupActivity start = started(StartupActivity.class);
		assertEquals("Iranian Calendar", ((TextView) start.findViewById(R.id.start_text)).getText().toString());
		assertFalse(start.isFinishing());
		// The start screen closes by itself after two seconds of looper time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(start.isFinishing());

		Main2Activity again = Robolectric.buildActivity(Main2Activity.class).setup().get();
		// The first build has already left the first-launch state, so a second main screen starts
		// nothing.
		assertNull(shadowOf(again).getNextStartedActivity());
	}
}
