/*
 * Drives the date converter screen under Robolectric. Each test builds Main1Activity fresh and
 * then works only through its bound EditText rows (Iranian, Birashk, Hijri, Gregorian), its
 * weekday and info labels and its options menu. The type helper acts like a user who fills a row
 * and then leaves it. Leaving the row makes the screen clamp that row and rewrite the others. The
 * row and num helpers read the fields back. Expected values either come from the PersianCalendar
 * and CalendarState conversions to a day number or are fixed dates that each test spells out.
 */
package com.renbelix.iraniancal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import app.calendar.listeners.CalendarState;
import app.calendar.listeners.PersianCalendar;
import app.ui.binding.EditBindingBase;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

/**
 * The converter form (Main1Activity) through its own views: opening on today, typing a date into
 * a row and leaving the field, tapping a field, and the "today" menu item.
 */
@RunWith(RobolectricTestRunner.class)
public class Main1ActivityTest {

	private Main1Activity activity;
	/**
	 * The activity's binding, taken once per test. Every view the tests touch comes from it.
	 */
	private EditBindingBase b;

	@Before
	public void open() {
		// These fields are static and outlive a test, so they are set before the activity is
		// built. That gives English labels and Hijri type 0, which matches the last argument 0
		// passed to islamicToJd below.
		CalendarState.language = "en";
		CalendarState.hijriType = 0;
		// setup() runs the whole create-to-resume lifecycle, so the rows already hold today when
		// the test body starts.
		activity = Robolectric.buildActivity(Main1Activity.class).setup().get();
		b = activity.getBinding();
	}

	/** Focuses a row's year field, puts a date into the row, then leaves it for another row. */
	private void type(EditText day, EditText month, EditText year, String d, String m, String y) {
		// The row has to hold focus first, so that moving focus to another row at the end counts
		// as leaving it.
		year.requestFocus();
		day.setText(d);
		month.setText(m);
		year.setText(y);
		(year == b.iranianYear ? b.gregorianDay : b.iranianDay).requestFocus();
	}

	/**
	 * Joins the fields exactly as the screen left them, so the zero padding the screen writes (01,
	 * 09) is part of every comparison.
	 */
	private static String row(EditText day, EditText month, EditText year) {
		return day.getText() + "/" + month.getText() + "/" + year.getText();
	}

	/**
	 * Throws NumberFormatException on an empty or non-numeric field, which fails the test.
	 */
	private static int num(EditText field) {
		return Integer.parseInt(field.getText().toString());
	}

	@Test
	public void opensOnTodayInEveryRow() {
		LocalDate now = LocalDate.now();
		// Each row is converted back to a day number and compared with today's. The test therefore
		// never needs today's date spelled out in each calendar.
		long jd = PersianCalendar.gregorianToJd(now.getYear(), now.getMonthValue(), now.getDayOfMonth());
		assertEquals(jd, PersianCalendar.gregorianToJd(num(b.gregorianYear), num(b.gregorianMonth), num(b.gregorianDay)));
		assertEquals(jd, CalendarState.tabularToJulianDay(num(b.iranianYear), num(b.iranianMonth), num(b.iranianDay)));
		assertEquals(jd, CalendarState.persianToJulianDay(num(b.birashkYear), num(b.birashkMonth), num(b.birashkDay)));
		assertEquals(jd, PersianCalendar.islamicToJd(num(b.hijriYear), num(b.hijriMonth), num(b.hijriDay), 0));
		String weekday = now.getDayOfWeek().toString();
		// LocalDate names the weekday in upper case, for example THURSDAY. This builds Thursday,
		// the form the label shows.
		assertEquals(weekday.charAt(0) + weekday.substring(1).toLowerCase(), b.weekdayText.getText().toString());
		// The first argument prints the actual label if the pattern fails. Month length and leap
		// year come from LocalDate for today.
		assertTrue(b.gregorianInfo.getText().toString(), b.gregorianInfo.getText().toString()
				.matches(".* " + now.lengthOfMonth() + " days, " + (now.isLeapYear() ? "leap year 366" : "simple year 365") + " days"));
		assertEquals("Iranian Calendar", activity.getTitle().toString());
		assertEquals("Iranian Solar", b.iranianLabel.getText().toString());
		assertEquals("Birashk Solar", b.birashkLabel.getText().toString());
		assertEquals("Hijri Lunar", b.hijriLabel.getText().toString());
		assertEquals("Gregorian", b.gregorianLabel.getText().toString());
		assertEquals("yyyy", b.hijriYear.getHint().toString());
	}

	@Test
	public void leavingAnyRowRewritesTheOthers() {
		// Gregorian 20/3/2025 gives Iranian 30/12/1403 but Birashk 01/01/1404, so the two solar
		// rows differ by a day here. The steps below show the same gap the other way: 1/1/1404
		// maps to 21/03 in the Iranian row and to 20/03 in the Birashk row.
		type(b.gregorianDay, b.gregorianMonth, b.gregorianYear, "20", "3", "2025");
		assertEquals("30/12/1403", row(b.iranianDay, b.iranianMonth, b.iranianYear));
		assertEquals("01/01/1404", row(b.birashkDay, b.birashkMonth, b.birashkYear));
		assertEquals("21/09/1446", row(b.hijriDay, b.hijriMonth, b.hijriYear));
		assertEquals("Thursday", b.weekdayText.getText().toString());
		assertEquals("Esfand (Pisces) 30 days, leap year 366 days", b.iranianInfo.getText().toString());
		assertEquals("Farvard\u012bn (Aries) 31 days, leap year 366 days", b.birashkInfo.getText().toString());

		type(b.iranianDay, b.iranianMonth, b.iranianYear, "1", "1", "1404");
		assertEquals("21/03/2025", row(b.gregorianDay, b.gregorianMonth, b.gregorianYear));
		type(b.birashkDay, b.birashkMonth, b.birashkYear, "1", "1", "1404");
		assertEquals("20/03/2025", row(b.gregorianDay, b.gregorianMonth, b.gregorianYear));
		type(b.hijriDay, b.hijriMonth, b.hijriYear, "1", "10", "1446");
		assertEquals("30/03/2025", row(b.gregorianDay, b.gregorianMonth, b.gregorianYear));
	}

	@Test
	public void leavingARowClampsMonthAndDay() {
		// Month 13 is pulled down to 12, and day 31 then falls to 29, the last day of that month
		// in 1402.
		type(b.iranianDay, b.iranianMonth, b.iranianYear, "31", "13", "1402");
		assertEquals("29/12/1402", row(b.iranianDay, b.iranianMonth, b.iranianYear));
		// Month 0 is raised to 1. Day 31 fits that month and is kept.
		type(b.birashkDay, b.birashkMonth, b.birashkYear, "31", "0", "1403");
		assertEquals("31/01/1403", row(b.birashkDay, b.birashkMonth, b.birashkYear));
		// Month 7 has 30 days in this row, so day 31 becomes 30.
		type(b.birashkDay, b.birashkMonth, b.birashkYear, "31", "7", "1403");
		assertEquals("30/07/1403", row(b.birashkDay, b.birashkMonth, b.birashkYear));
		// Hijri month 2 of 1446 ends on day 29, so day 40 becomes 29.
		type(b.hijriDay, b.hijriMonth, b.hijriYear, "40", "2", "1446");
		assertEquals("29/02/1446", row(b.hijriDay, b.hijriMonth, b.hijriYear));
		// 2024 is a leap year, so February keeps day 29 rather than 28.
		type(b.gregorianDay, b.gregorianMonth, b.gregorianYear, "31", "2", "2024");
		assertEquals("29/02/2024", row(b.gregorianDay, b.gregorianMonth, b.gregorianYear));
	}

	@Test
	public void gregorianYearIsClampedAndDaysStopAtTheLowerBound() {
		// A year beyond the upper limit is cut to 5879492, and the Iranian row's label text
		// changes.
		type(b.gregorianDay, b.gregorianMonth, b.gregorianYear, "31", "12", "9999999");
		assertEquals("31/12/5879492", row(b.gregorianDay, b.gregorianMonth, b.gregorianYear));
		assertEquals("Jalali Solar*", b.iranianLabel.getText().toString());
		// At the lower limit the day and month move too, not just the year: 1/1 turns into 06/10.
		type(b.gregorianDay, b.gregorianMonth, b.gregorianYear, "1", "1", "-9999999");
		assertEquals("06/10/-5878861", row(b.gregorianDay, b.gregorianMonth, b.gregorianYear));
		// A year field holding only "-" is not a number. The row falls back to year 0001 and keeps
		// the day and month that were typed.
		type(b.gregorianDay, b.gregorianMonth, b.gregorianYear, "2", "1", "-");
		assertEquals("02/01/0001", row(b.gregorianDay, b.gregorianMonth, b.gregorianYear));
	}

	@Test
	public void tappingAFieldSelectsItsText() {
		// A click selects the whole field, from 0 to its length, so the next keystroke replaces
		// the text.
		b.hijriYear.performClick();
		assertEquals(0, b.hijriYear.getSelectionStart());
		assertEquals(b.hijriYear.length(), b.hijriYear.getSelectionEnd());
	}

	@Test
	public void todayMenuItemResetsTheRows() {
		LocalDate now = LocalDate.now();
		// Captured before the row is changed, since setup opened every row on today.
		String today = row(b.iranianDay, b.iranianMonth, b.iranianYear);
		type(b.gregorianDay, b.gregorianMonth, b.gregorianYear, "1", "1", "2000");
		// A RoboMenu filled by the activity's own onCreateOptionsMenu stands in for the menu the
		// user would open.
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		// True means the activity handled the item.
		assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.menu_today)));
		assertEquals(String.valueOf(now.getYear()), b.gregorianYear.getText().toString());
		assertEquals(today, row(b.iranianDay, b.iranianMonth, b.iranianYear));
	}
}
