/*
 * Exercises Main2Activity, the four-calendar main screen, end to end. reset clears the static
 * CalendarState and PersianCalendar.state fields that survive between tests in one JVM. seed
 * writes a Defaults row before start builds the screen. pick fakes the date picker's reply: it
 * fills the shared PersianCalendar.state with key "DatePicker", then pauses and resumes the
 * activity so the screen takes the date in. steps clicks buttons and checks one row's date text
 * after each click. Labels are named for other uses; the title assertion in the first test shows
 * which label carries which calendar.
 */
package com.renbelix.iraniancal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import app.calendar.listeners.CalendarDbHelper;
import app.calendar.listeners.CalendarState;
import app.calendar.listeners.DateSelection;
import app.calendar.listeners.DefaultsRecord;
import app.calendar.listeners.PersianCalendar;
import app.ui.binding.FormBindingBase;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

/**
 * The main screen: one test a job, through the running screen, then the step rules (bounds,
 * clamping, year wrap).
 */
@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {
	/**
	 * Kept so that pick can pause and resume the same activity the test is looking at.
	 */
	private ActivityController<Main2Activity> controller;
	private Main2Activity act;
	private FormBindingBase b;

	@Before
	public void reset() {
		// launchCount 0 makes the screen start StartupActivity, and mode 19 makes the row titled
		// Iranian Solar active at start, as tappingCalendarMakesItActive shows.
		CalendarState.launchCount = 0;
		CalendarState.mode = 19;
		CalendarState.selectedDay = 0;
		CalendarState.language = "";
		// Cleared so that a leftover "DatePicker" key from an earlier test is not taken as a fresh
		// pick on resume.
		PersianCalendar.state.key = "";
		// Fixes digits and weekday names to US English for the formatted expectations.
		Locale.setDefault(Locale.US);
	}

	/** Stores the Defaults row (Lan, HTp, HAd, FDW) before the screen first opens the database. */
	static void seed(int lan, int htp, int had, int fdw) {
		ContentValues values = new ContentValues();
		values.put("Lan", lan);
		values.put("HTp", htp);
		values.put("HAd", had);
		values.put("FDW", fdw);
		// try-with-resources closes the helper once the row is written, before the screen opens
		// the same database.
		try (CalendarDbHelper db = new CalendarDbHelper(RuntimeEnvironment.getApplication(), "JulianCal.db", null, 3)) {
			db.getWritableDatabase().insert("Defaults", null, values);
		}
	}

	private void start() {
		controller = Robolectric.buildActivity(Main2Activity.class).setup();
		act = controller.get();
		b = act.binding;
	}

	/** Hands a date back as the picker's confirm does, then returns to the screen. */
	private void pick(int type, int year, int month, int day, String input) {
		// A Gregorian pick passes its date as the input text with zero numbers; the other
		// calendars pass year, month and day and an empty input.
		DateSelection state = PersianCalendar.state;
		state.key = "DatePicker";
		state.calendarType = type;
		state.year = year;
		state.month = month;
		state.day = day;
		state.input = input;
		controller.pause().resume();
	}

	/** Clicks each view and checks the date label after each click. */
	private static void steps(TextView date, Object... clicksAndTexts) {
		// Arguments come in pairs, a view to click and the text expected next. The message numbers
		// the click, so a failure names which step broke.
		for (int i = 0; i < clicksAndTexts.length; i += 2) {
			((View) clicksAndTexts[i]).performClick();
			assertEquals("click " + i / 2, clicksAndTexts[i + 1], date.getText().toString());
		}
	}

	private static String text(TextView view) {
		return view.getText().toString();
	}

	private String dates() {
		// The four date labels in row order: Iranian (labelFooter), Birashk (labelError), Hijri
		// (labelWarning) and Gregorian (labelInfo).
		return text(b.labelFooter) + "|" + text(b.labelError) + "|" + text(b.labelWarning) + "|" + text(b.labelInfo);
	}

	private String startedClass() {
		// Robolectric removes the intent from the queue as it returns it, so every call checks the
		// next started activity, and a queue with nothing left gives null.
		return shadowOf(act).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void startShowsTodayInFourCalendarsAndSeedsDefaults() {
		start();
		LocalDate now = LocalDate.now();
		// A first launch starts the start screen before anything else.
		assertEquals(StartupActivity.class.getName(), startedClass());
		// With no stored row the screen writes one itself: language index 1 and stored offset 3.
		DefaultsRecord row = (DefaultsRecord) CalendarState.getDbHelper().loadDefaults().get(0);
		assertEquals(1, row.languageIndex);
		assertEquals(3, row.storedOffset);
		assertEquals(String.format(Locale.US, "%02d/%02d/%04d", now.getDayOfMonth(), now.getMonthValue(), now.getYear()),
				text(b.labelInfo));
		assertEquals(now.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.US), text(b.labelStatus));
		assertEquals("Iranian Solar|Birashk Solar|Hijri Lunar|Gregorian",
				text(b.labelEmail) + "|" + text(b.labelTitle) + "|" + text(b.labelHint) + "|" + text(b.labelName));
		// The offset label stays empty under the default 3. Stored 5 shows "(+2)" further down, so
		// the shown shift is the stored value minus 3.
		assertEquals("", text(b.labelZip));
		assertTrue(text(b.labelPhone).endsWith(" " + now.lengthOfMonth() + " days, "
				+ (now.isLeapYear() ? "leap year 366" : "simple year 365") + " days"));
		for (TextView line : new TextView[] {b.labelAddress, b.labelSubtitle, b.labelSummary}) {
			// The pattern admits lunar years of 354 or 355 days and solar years of 365 or 366
			// days.
			assertTrue(text(line), text(line).matches(".+ (29|30|31) days, (simple|leap) year 3(54|55|65|66) days"));
		}
		int blue = act.getResources().getColor(R.color.colorBlue1);
		// Only the active Iranian row is blue; the Gregorian date stays black.
		assertEquals(blue, b.labelFooter.getCurrentTextColor());
		assertEquals(blue, b.labelAddress.getCurrentTextColor());
		assertEquals(act.getResources().getColor(R.color.colorBlack1), b.labelInfo.getCurrentTextColor());
	}

	@Test
	public void stepButtonsMoveInActiveCalendarAndTodayButtonsReturn() {
		start();
		b.labelName.performClick();
		pick(2, 0, 0, 0, "31/01/2024");
		// From the expected texts, btnDelete and btnSave move a month forward and back, btnConfirm
		// and btnCancel a day, btnPrevious and btnNext a week, and btnDone and btnSkip a year. The
		// wanted day is kept across clamps: 31/01 goes to 29/02 (2024 is leap) and then to 31/03,
		// not 29/03.
		steps(b.labelInfo, b.btnDelete, "29/02/2024", b.btnDelete, "31/03/2024", b.btnConfirm, "30/03/2024",
				b.btnCancel, "31/03/2024", b.btnPrevious, "24/03/2024", b.btnNext, "31/03/2024",
				b.btnSave, "29/02/2024", b.btnDone, "28/02/2025", b.btnSkip, "29/02/2024");
		LocalDate now = LocalDate.now();
		String today = String.format(Locale.US, "%02d/%02d/%04d", now.getDayOfMonth(), now.getMonthValue(), now.getYear());
		for (View toToday : new View[] {b.labelNotes, b.btnEdit, b.btnShare}) {
			// Moving a year away first ensures that each today button makes a real change.
			b.btnDone.performClick();
			steps(b.labelInfo, toToday, today);
		}
	}

	@Test
	public void tappingCalendarMakesItActive() {
		start();
		TextView[][] rows = {{b.labelFooter, b.labelEmail, b.labelAddress}, {b.labelError, b.labelTitle, b.labelSubtitle},
				{b.labelWarning, b.labelHint, b.labelSummary}, {b.labelInfo, b.labelName, b.labelPhone}};
		// For each row: the mode it sets, then the lowest and highest year allowed there.
		int[][] modeMinMax = {{19, 1000, 9378}, {9, 1000, 9378}, {6, 1030, 9666}, {2, 1621, 9999}};
		int blue = act.getResources().getColor(R.color.colorBlue1);
		for (int r = 0; r < 4; r++) {
			for (TextView tapped : rows[r]) {
				// Tapping the next row first ensures that the tapped label's row was not already
				// active.
				rows[(r + 1) % 4][0].performClick();
				tapped.performClick();
				assertEquals(modeMinMax[r][0], CalendarState.mode);
				assertEquals(modeMinMax[r][1], act.minYear);
				assertEquals(modeMinMax[r][2], act.maxYear);
				for (int other = 0; other < 4; other++) {
					for (TextView label : rows[other]) {
						// Only the three labels of the active row are blue.
						assertEquals(other == r, label.getCurrentTextColor() == blue);
					}
				}
			}
		}
	}

	@Test
	public void pickedDateComesBackInEachCalendar() {
		start();
		pick(19, 1403, 12, 30, "");
		String days = dates();
		// The Hijri day is matched loosely; only its month and year are fixed.
		assertTrue(days, days.matches("30/12/1403\\|01/01/1404\\|\\d\\d/09/1446\\|20/03/2025"));
		// A week's step away ensures that the next pick must rewrite all four rows. The same day
		// picked in another calendar has to give the same four texts.
		b.btnNext.performClick();
		pick(9, 1404, 1, 1, "");
		assertEquals(days, dates());
		b.btnNext.performClick();
		pick(2, 0, 0, 0, "20/03/2025");
		assertEquals(days, dates());
	}

	@Test
	public void hijriFollowsStoredTypeOffsetAndLanguage() {
		// Lan 2, HTp 1, HAd 5, FDW 6.
		seed(2, 1, 5, 6);
		start();
		assertEquals(6, CalendarState.weekStart);
		// With HTp 1 the Hijri title ends in a degree sign.
		assertTrue(text(b.labelHint).endsWith("\u00b0"));
		// Stored 5 minus 3 gives the shown +2.
		assertTrue(text(b.labelZip).endsWith("(+2)"));
		assertEquals("\u0634\u0645\u0633\u0649 \u0627\u064a\u0631\u0627\u0646\u0649", text(b.labelEmail));
		b.labelHint.performClick();
		pick(6, 1446, 1, 15, "");
		// Under this language the Hijri row shows year first. A month step takes 1446/01/15 to
		// 1446/02/15, and a year step back takes it to 1445/02/15.
		steps(b.labelWarning, b.btnDelete, "1446/02/15", b.btnSkip, "1445/02/15");
	}

	@Test
	public void menuOpensScreensAndLinksInStoredLanguage() {
		seed(0, 0, 3, 1);
		start();
		// Drops the start screen's intent so that the next startedClass call sees the menu's
		// target.
		shadowOf(act).getNextStartedActivity();
		Menu menu = new RoboMenu(act);
		act.onCreateOptionsMenu(menu);
		assertEquals("\u0627\u0644\u0636\u0628\u0637 *", menu.findItem(R.id.menu_options).getTitle().toString());
		assertEquals("\u062e\u0631\u0648\u062c", menu.findItem(R.id.menu_Exit).getTitle().toString());
		// Lan 0 puts hl=ar on every store link.
		String store = "https://play.google.com/store/apps/details?id=com.renbelix.iraniancal&hl=ar";
		shadowOf(act).clickMenuItem(R.id.menu_options);
		assertEquals(SettingsActivity.class.getName(), startedClass());
		shadowOf(act).clickMenuItem(R.id.menu_nextscr);
		assertEquals(Main1Activity.class.getName(), startedClass());
		shadowOf(act).clickMenuItem(R.id.menu_About_App);
		assertEquals(AboutActivity.class.getName(), startedClass());
		shadowOf(act).clickMenuItem(R.id.menu_App_Share);
		Intent chooser = shadowOf(act).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The share chooser wraps an ACTION_SEND intent, whose text ends with a newline and the
		// store link.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + store));
		shadowOf(act).clickMenuItem(R.id.menu_App_Rate);
		Intent rate = shadowOf(act).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW + " " + store, rate.getAction() + " " + rate.getDataString());
		shadowOf(act).clickMenuItem(R.id.menu_Other_Apps);
		Intent other = shadowOf(act).getNextStartedActivity();
		assertTrue(other.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
		assertTrue(other.getDataString().endsWith("&hl=ar"));
	}

	@Test
	public void monthAndYearStepsWrapYearsAndClampDay() {
		start();
		pick(19, 1403, 12, 30, "");
		// Iranian 30/12/1403: a month forward wraps to 30/01/1404 and back again. A year forward
		// clamps to 29/12/1404, because that year's last month ends on day 29 here, and a year
		// back restores 30.
		steps(b.labelFooter, b.btnDelete, "30/01/1404", b.btnSave, "30/12/1403", b.btnDone, "29/12/1404",
				b.btnSkip, "30/12/1403");
		b.labelHint.performClick();
		pick(6, 1446, 1, 30, "");
		// Hijri 30/01 clamps to 29/02, then the next month step gives 30 again.
		steps(b.labelWarning, b.btnDelete, "29/02/1446", b.btnDelete, "30/03/1446");
		b.labelTitle.performClick();
		pick(9, 1403, 11, 30, "");
		// Birashk 30/11/1403 forward clamps to 29/12 in the same year.
		steps(b.labelError, b.btnDelete, "29/12/1403");
	}

	@Test
	public void stepsStopAtMinAndMaxDays() {
		start();
		b.labelName.performClick();
		pick(2, 0, 0, 0, "24/12/9999");
		// Forward steps stop at 31/12/9999, the Gregorian row's last day, and stay there.
		steps(b.labelInfo, b.btnNext, "31/12/9999", b.btnNext, "31/12/9999", b.btnCancel, "31/12/9999",
				b.btnDelete, "31/12/9999", b.btnDone, "31/12/9999");
		b.labelTitle.performClick();
		pick(9, 1000, 1, 8, "");
		// Backward steps stop at 01/01/1000, the Birashk row's first day; its lowest year is 1000.
		steps(b.labelError, b.btnPrevious, "01/01/1000", b.btnPrevious, "01/01/1000", b.btnConfirm, "01/01/1000",
				b.btnSave, "01/01/1000", b.btnSkip, "01/01/1000");
	}
}
