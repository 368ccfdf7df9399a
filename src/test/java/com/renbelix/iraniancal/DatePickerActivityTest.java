/*
 * Drives Main2Activity and DatePickerActivity under Robolectric. open keeps one main screen per
 * test and seeds PersianCalendar.state as the picker's own hand-back would. It then resumes the
 * main screen so that it takes that date, clicks the button for the wanted calendar, and builds
 * the picker from the intent that click started. The helpers read day cells by resource name, tap
 * them, and flush the main looper so that posted updates land before each check.
 */
package com.renbelix.iraniancal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import app.calendar.listeners.CalendarState;
import app.calendar.listeners.DateSelection;
import app.calendar.listeners.PersianCalendar;
import app.ui.binding.DatePickerBinding;
import app.ui.binding.FormBindingBase;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The date picker as the main screen opens it: one test a job, then the grid and bound rules.
 */
@RunWith(RobolectricTestRunner.class)
public class DatePickerActivityTest {
	/**
	 * Null until the first open in a test; later opens reuse it, so a confirmed date reaches the
	 * same main screen.
	 */
	private ActivityController<Main2Activity> main;
	private DatePickerActivity act;
	private DatePickerBinding b;

	@Before
	public void reset() {
		Locale.setDefault(Locale.US);
		// Both values are process-wide, so every test starts from US text and a zero launch count.
		CalendarState.launchCount = 0;
	}

	/**
	 * Brings the main screen to a Gregorian date "dd/MM/yyyy" through the picker's hand-back, clicks
	 * the picker button of calendar type (9, 19, 2 or 6) and opens the picker from its intent.
	 */
	private void open(int type, String gregorian) {
		if (main == null) {
			main = Robolectric.buildActivity(Main2Activity.class).setup();
			// Takes the activity started during setup off the queue, so that the next read returns
			// the picker's intent.
			shadowOf(main.get()).getNextStartedActivity();
		}
		DateSelection state = PersianCalendar.state;
		// Key "DatePicker" with type 2 is a Gregorian hand-back, which the main screen reads when
		// it resumes.
		state.key = "DatePicker";
		state.calendarType = 2;
		state.input = gregorian;
		main.pause().resume();
		FormBindingBase m = main.get().binding;
		(type == 9 ? m.btnNavBack : type == 19 ? m.btnNavMenu : type == 2 ? m.btnNavHome : m.btnNavForward).performClick();
		act = Robolectric.buildActivity(DatePickerActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
		b = act.getBinding();
		idle();
	}

	private static void idle() {
		// Runs the tasks posted to the main looper, so work done after a click finishes before the
		// next check.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private TextView cell(String name) {
		return act.findViewById(act.getResources().getIdentifier(name, "id", act.getPackageName()));
	}

	/** The text of cells 1..37 in one string, blank cells as ".". */
	private String grid() {
		StringBuilder s = new StringBuilder();
		for (int i = 1; i < 38; i++) {
			String text = cell("day" + i).getText().toString();
			// Cells 7, 14, and so on end a row with "|".
			s.append(text.isEmpty() ? "." : text).append(i % 7 == 0 ? "|" : " ");
		}
		return s.toString();
	}

	/** The day of the highlighted cell. */
	private String highlighted() {
		String day = null;
		for (int i = 1; i < 38; i++) {
			// The highlighted cell is the one with a background; a second such cell fails the
			// assertion.
			if (cell("day" + i).getBackground() != null) {
				assertNull("one highlight", day);
				day = cell("day" + i).getText().toString();
			}
		}
		return day;
	}

	private void click(View view) {
		view.performClick();
		idle();
	}

	/**
	 * Clicks the first cell showing that day; if no cell does, nothing is clicked.
	 */
	private void tap(String day) {
		for (int i = 1; i < 38; i++) {
			if (cell("day" + i).getText().toString().equals(day)) {
				click(cell("day" + i));
				return;
			}
		}
	}

	private String shown() {
		// This gives the shown month and year, the highlighted day, and then the selected date's
		// text.
		return b.monthText.getText() + " " + b.yearText.getText() + " (" + highlighted() + "): " + b.selectedDateText.getText();
	}

	private String spinnerYear() {
		return (String) b.yearSpinner.getSelectedItem();
	}

	/** Job 1, for each of the four buttons on the same day, 2025-03-20, a Thursday. */
	@Test
	public void opensOnTheDateTheMainScreenShows() {
		open(2, "20/03/2025");
		assertEquals("March 2025 (20): Thu, March  20", shown());
		assertEquals("Gregorian", b.calendarNameText.getText().toString());
		assertEquals("Sun", cell("week1").getText().toString());
		assertEquals("Sat", cell("week7").getText().toString());
		// 1 March 2025 is a Saturday, so day 1 sits in the seventh column.
		assertEquals(". . . . . . 1|2 3 4 5 6 7 8|9 10 11 12 13 14 15|16 17 18 19 20 21 22|"
				+ "23 24 25 26 27 28 29|30 31 ", grid());
		assertEquals("2025", spinnerYear());

		// Type 9 is Birashk, 19 Jalali and 6 Hijri, so the same day opens on 1 Farvardin 1404, 30
		// Esfand 1403 and 21 Ramadhan 1446.
		open(9, "20/03/2025");
		assertEquals("Farvard\u012bn 1404 (1): Thu, Farvard\u012bn  1", shown());
		assertEquals("Birashk Solar", b.calendarNameText.getText().toString());

		open(19, "20/03/2025");
		assertEquals("Esfand 1403 (30): Thu, Esfand  30", shown());
		assertEquals("Iranian Solar", b.calendarNameText.getText().toString());

		open(6, "20/03/2025");
		assertEquals("Ramadhan 1446 (21): Thu, Ramadhan  21", shown());
		assertEquals("Hijri Lunar", b.calendarNameText.getText().toString());
		// Under type 1 the same day is one Hijri day earlier, and the calendar name gains a degree
		// sign.
		CalendarState.hijriType = 1; // as Settings sets it
		open(6, "20/03/2025");
		assertEquals("Ramadhan 1446 (20): Thu, Ramadhan  20", shown());
		assertEquals("Hijri Lunar\u00b0", b.calendarNameText.getText().toString());
	}

	/** Job 2: a day becomes the selected day; a blank cell does nothing. */
	@Test
	public void tappingADaySelectsIt() {
		open(2, "20/03/2025");
		// Cell 1 is blank in March 2025, so the click keeps the 20th.
		click(cell("day1"));
		assertEquals("March 2025 (20): Thu, March  20", shown());
		click(b.previousYearButton);
		tap("5");
		assertEquals("March 2024 (5): Tue, March  5", shown());
		assertEquals("2024", spinnerYear());
	}

	/** Job 3: steps keep the selected date; a 31st is cut to 30 and comes back. */
	@Test
	public void stepsMonthsAndYears() {
		open(2, "31/01/2025");
		click(b.previousMonthButton);
		// Steps change only the shown month. The highlight keeps day 31 where the month has one
		// and drops to the last day where it does not: 28 in February, 30 in April.
		assertEquals("December 2024 (31): Fri, January  31", shown());
		click(b.nextMonthButton);
		click(b.nextMonthButton);
		assertEquals("February 2025 (28): Fri, January  31", shown());
		click(b.nextMonthButton);
		click(b.nextMonthButton);
		assertEquals("April 2025 (30): Fri, January  31", shown());
		click(b.nextMonthButton);
		assertEquals("May 2025 (31): Fri, January  31", shown());
		click(b.nextYearButton);
		assertEquals("May 2026 (31): Fri, January  31", shown());
		click(b.previousYearButton);
		click(b.previousYearButton);
		assertEquals("May 2024 (31): Fri, January  31", shown());
		// The spinner follows the selected date, still 2025, not the shown year.
		assertEquals("2025", spinnerYear());
	}

	/** Job 4: the year list, the summary, day42 and the month name. */
	@Test
	public void yearListSummaryAndOpeningDate() {
		open(2, "20/03/2025");
		Spinner spinner = b.yearSpinner;
		// Three items after 2025 is 2028, and choosing it moves the selected date to 20 March
		// 2028, a Monday.
		spinner.setSelection(spinner.getSelectedItemPosition() + 3);
		idle();
		assertEquals("March 2028 (20): Mon, March  20", shown());
		click(b.nextYearButton);
		click(b.nextMonthButton);
		click(b.nextMonthButton);
		// Clicking the cleared month text puts back the shown month, which is May after two steps
		// from March.
		b.monthText.setText("");
		click(b.monthText);
		assertEquals("May", b.monthText.getText().toString());
		click(b.selectedDateText);
		assertEquals("March 2028 (20): Mon, March  20", shown());
		tap("9");
		click(b.nextYearButton);
		// day42 returns to the date the picker opened on, not to the 9th tapped before it.
		click(cell("day42"));
		assertEquals("March 2025 (20): Thu, March  20", shown());
		assertEquals("2025", spinnerYear());
	}

	/** Job 5: a Gregorian Confirm hands the selected day, not the shown month, back as text; Back writes nothing. */
	@Test
	public void confirmHandsTheDateBackBackDoesNot() {
		open(2, "20/03/2025");
		tap("5");
		click(b.nextMonthButton);
		// Confirm writes the selected 5 March, not the shown April.
		click(b.confirmButton);
		DateSelection state = PersianCalendar.state;
		assertEquals("DatePicker", state.key);
		assertEquals(2, state.calendarType);
		assertEquals("2025-3-5 05/03/2025", state.year + "-" + state.month + "-" + state.day + " " + state.input);
		assertTrue(act.isFinishing());

		open(9, "20/03/2025");
		tap("9");
		// After Back the key is "txtCal1Date", not "DatePicker", so the main screen has no date to
		// take.
		act.onBackPressed();
		assertTrue(act.isFinishing());
		assertEquals("txtCal1Date", state.key);
	}

	/**
	 * Job 6, end to end with a stored Hijri adjustment of +2 (HAd 5): the Hijri button opens the
	 * picker on the Hijri day the main screen shows, on the same weekday; the picked day comes back
	 * in all four calendars; Cancel changes nothing.
	 */
	@Test
	public void hijriPickComesBackToTheMainScreenCancelDoesNot() {
		// The seed arguments follow the Defaults column order Lan, HTp, HAd, FDW, as the weekday
		// row in the next test bears out; HAd 5 is the +2 offset.
		Main2ActivityTest.seed(1, 0, 5, 1);
		open(6, "20/03/2025");
		FormBindingBase m = main.get().binding;
		// With +2, the Hijri day shown for 20 March is 21 + 2 = 23 Ramadhan, and the picker opens
		// on that same day.
		assertEquals("23/09/1446 Thursday", m.labelWarning.getText() + " " + m.labelStatus.getText());
		assertEquals("Ramadhan 1446 (23): Thu, Ramadhan  23", shown());
		tap("1");
		click(b.confirmButton);
		main.pause().resume();
		// 1 Ramadhan 1446 under the +2 offset is 26 February 2025, which both solar calendars show
		// as 8 Esfand 1403.
		assertEquals("08/12/1403|08/12/1403|01/09/1446|26/02/2025",
				m.labelFooter.getText() + "|" + m.labelError.getText() + "|" + m.labelWarning.getText() + "|" + m.labelInfo.getText());

		open(6, "26/02/2025");
		tap("9");
		click(b.cancelButton);
		assertTrue(act.isFinishing());
		main.pause().resume();
		assertEquals("26/02/2025", m.labelInfo.getText().toString());
	}

	/** Day 1 sits under its weekday whatever the first day of week, even when it comes before it. */
	@Test
	public void gridStartsOnTheFirstDayOfWeek() {
		// FDW 7 makes Saturday the first column, and 1 March 2025 is a Saturday.
		Main2ActivityTest.seed(1, 0, 3, 7);
		open(2, "20/03/2025");
		assertEquals("Sat", cell("week1").getText().toString());
		assertTrue(grid(), grid().startsWith("1 2 3 4 5 6 7|"));
		// 1 August 2025 is a Friday, the day before Saturday: offset 6, and 31 days fill cell 37.
		open(2, "01/08/2025");
		assertTrue(grid(), grid().startsWith(". . . . . . 1|"));
		assertTrue(grid(), grid().endsWith("|30 31 "));
	}

	/** The year steps stop at the calendar's listable years; the year list keeps its size near them. */
	@Test
	public void stepsStopAtTheListableYears() {
		// 9999 is the last listable Gregorian year, so both steps past December 9999 do nothing,
		// and the list still holds 301 years, 9699..9999.
		open(2, "15/12/9999");
		click(b.nextYearButton);
		click(b.nextMonthButton);
		assertEquals("December 9999", b.monthText.getText() + " " + b.yearText.getText());
		assertEquals(301, b.yearSpinner.getCount());
		assertEquals("9999", spinnerYear());
		assertEquals("9699", b.yearSpinner.getItemAtPosition(0));

		// 30 March 1621 falls in Farvardin 1000, the first listable Birashk year, so both backward
		// steps stay there and the list starts at 1000.
		open(9, "30/03/1621");
		click(b.previousMonthButton);
		click(b.previousYearButton);
		assertEquals("Farvard\u012bn 1000", b.monthText.getText() + " " + b.yearText.getText());
		assertEquals("1000", b.yearSpinner.getItemAtPosition(0));
		assertEquals("1000", spinnerYear());
	}
}
