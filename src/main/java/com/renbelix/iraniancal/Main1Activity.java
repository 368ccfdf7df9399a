/*
 * Shows one date in four calendar rows (Iranian, Birashk, Hijri and Gregorian), each made of day,
 * month and year fields, and keeps the rows in step through the Gregorian row. A row's normalize
 * method clamps its fields, converts them to a Julian day and writes the matching Gregorian date.
 * It then calls updateAllDates, which clamps the Gregorian row and rewrites the other three rows
 * from it. updateConversionViews then stores julianDay, shows the weekday and each row's month and
 * year lengths, and refreshes labels through updateLabels, which reads that stored julianDay.
 * Texts and labels follow the static CalendarState.language and hijriType.
 */
package com.renbelix.iraniancal;

import util.DateTextUtils;

import app.calendar.listeners.ClickListener;
import app.calendar.listeners.FocusChangeListener;
import app.calendar.listeners.PersianCalendar;
import app.calendar.listeners.CalendarState;

import app.ui.binding.EditBindingBase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.ranges.IntRange;

import kotlin.text.StringsKt;

import java.time.LocalDate;

public final class Main1Activity extends AppCompatActivity {

    /**
     * Set once in onCreate. Every other method reaches the views through it, so none of them may
     * run before onCreate has inflated the layout.
     */
    public EditBindingBase binding;
    /**
     * Julian day of the Gregorian row as last read by updateConversionViews. updateLabels uses it
     * to choose the solar label. It stays 0 until the first conversion, which fillToday performs
     * inside onCreate.
     */
    public long julianDay;

    public final EditBindingBase getBinding() {
        return this.binding;
    }

    @Override 
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Settings load before any view is filled, so CalendarState.language and hijriType are
        // set when fillToday and the labels read them.
        CalendarState.applyFontScaleFix(this);
        LayoutInflater layoutInflater = getLayoutInflater();
        // The layout is inflated through the data binding library and cast to EditBindingBase,
        // whose fields are the twelve date inputs and the label and info views used throughout
        // this class.
        this.binding = (EditBindingBase) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_main1);
        setContentView(getBinding().getRoot());
        // All twelve inputs get a click listener and a focus listener built around this activity
        // with an int tag. The tags are distinct within each set, but a field's click tag and
        // focus tag are chosen independently; for example, iranianDay gets 9 and 11.
        getBinding().iranianDay.setOnClickListener(new ClickListener(this, 9));
        getBinding().iranianMonth.setOnClickListener(new ClickListener(this, 0));
        getBinding().iranianYear.setOnClickListener(new ClickListener(this, 1));
        getBinding().birashkDay.setOnClickListener(new ClickListener(this, 2));
        getBinding().birashkMonth.setOnClickListener(new ClickListener(this, 3));
        getBinding().birashkYear.setOnClickListener(new ClickListener(this, 4));
        getBinding().hijriDay.setOnClickListener(new ClickListener(this, 5));
        getBinding().hijriMonth.setOnClickListener(new ClickListener(this, 6));
        getBinding().hijriYear.setOnClickListener(new ClickListener(this, 7));
        getBinding().gregorianDay.setOnClickListener(new ClickListener(this, 8));
        getBinding().gregorianMonth.setOnClickListener(new ClickListener(this, 10));
        getBinding().gregorianYear.setOnClickListener(new ClickListener(this, 11));
        getBinding().iranianDay.setOnFocusChangeListener(new FocusChangeListener(this, 11));
        getBinding().iranianMonth.setOnFocusChangeListener(new FocusChangeListener(this, 0));
        getBinding().iranianYear.setOnFocusChangeListener(new FocusChangeListener(this, 1));
        getBinding().birashkDay.setOnFocusChangeListener(new FocusChangeListener(this, 2));
        getBinding().birashkMonth.setOnFocusChangeListener(new FocusChangeListener(this, 3));
        getBinding().birashkYear.setOnFocusChangeListener(new FocusChangeListener(this, 4));
        getBinding().hijriDay.setOnFocusChangeListener(new FocusChangeListener(this, 5));
        getBinding().hijriMonth.setOnFocusChangeListener(new FocusChangeListener(this, 6));
        getBinding().hijriYear.setOnFocusChangeListener(new FocusChangeListener(this, 7));
        getBinding().gregorianDay.setOnFocusChangeListener(new FocusChangeListener(this, 8));
        getBinding().gregorianMonth.setOnFocusChangeListener(new FocusChangeListener(this, 9));
        getBinding().gregorianYear.setOnFocusChangeListener(new FocusChangeListener(this, 10));
        // fillToday runs only after all listeners are attached, and it fills all four rows plus
        // the info texts.
        fillToday();
        // Focus starts in the Iranian day field with the cursor placed after its text.
        getBinding().iranianDay.requestFocus();
        getBinding().iranianDay.setSelection(getBinding().iranianDay.length());
    }

    @Override 
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main1, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override 
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The today item resets all rows to the device's current Gregorian date; any other item
        // goes to the default handling.
        if (menuItem.getItemId() == R.id.menu_today) {
            fillToday();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override 
    public final void onResume() {
        super.onResume();
        // Refreshing labels here picks up any change to CalendarState.language or hijriType made
        // while paused. The date fields and info texts keep their old text until the next
        // conversion runs.
        updateLabels();
    }

    /**
     * Treats the Gregorian row as the source. It clamps the three fields to fixed ranges, caps the
     * day at the month's length and keeps the Julian day between two fixed bounds. It then
     * rewrites the Iranian, Birashk and Hijri rows from that day. It changes field text only and
     * leaves julianDay and the info texts to updateConversionViews.
     */
    public final void updateAllDates() {
        getBinding().gregorianDay.setText(PersianCalendar.clampText(getBinding().gregorianDay.getText(), 1, 31, false));
        getBinding().gregorianMonth.setText(PersianCalendar.clampText(getBinding().gregorianMonth.getText(), 1, 12, false));
        getBinding().gregorianYear.setText(PersianCalendar.clampText(getBinding().gregorianYear.getText(), -5878861, 5879492, true));
        // The clamped text is read back as numbers, so the checks below work on the values the
        // fields now show.
        int day = DateTextUtils.readInt(getBinding().gregorianDay);
        int month = DateTextUtils.readInt(getBinding().gregorianMonth);
        int year = DateTextUtils.readInt(getBinding().gregorianYear);
        int monthLength = CalendarState.gregorianMonthLength(year, month);
        // Example: a day of 31 with a month length of 30 sets the day field to 30, and day becomes
        // 30 for the Julian day computed below.
        if (day > monthLength) {
            getBinding().gregorianDay.setText(String.valueOf(monthLength));
            day = monthLength;
        }
        // Keep the Julian day within the supported bounds
        if (PersianCalendar.gregorianToJd(year, month, day) > 2149161781L) {
            // The bound is formatted as a Gregorian date and split like the converted rows below.
            // The three numbers are then read again, so the later conversions start from the
            // capped date rather than the entered one.
            String text = PersianCalendar.formatDayNumber(2149161781L);
            // A space is appended so the search for the year's end finds a match even when the
            // text ends with the year. The split takes the day from characters 0 to 1, the month
            // from 3 to 4 and the year from offset 7 up to that space.
            int yearEnd = CalendarState.indexFrom(1, text + " ", " ");
            getBinding().gregorianDay.setText(StringsKt.substring(text, new IntRange(0, 1)));
            getBinding().gregorianMonth.setText(StringsKt.substring(text, new IntRange(3, 4)));
            getBinding().gregorianYear.setText(CalendarState.slice(text, 7, yearEnd - 7));
            day = DateTextUtils.readInt(getBinding().gregorianDay);
            month = DateTextUtils.readInt(getBinding().gregorianMonth);
            year = DateTextUtils.readInt(getBinding().gregorianYear);
        }
        // The lower bound gets the same treatment: the date is replaced by the formatted bound and
        // read back.
        if (PersianCalendar.gregorianToJd(year, month, day) < -2145488552L) {
            String text = PersianCalendar.formatDayNumber(-2145488552L);
            int yearEnd = CalendarState.indexFrom(1, text + " ", " ");
            getBinding().gregorianDay.setText(StringsKt.substring(text, new IntRange(0, 1)));
            getBinding().gregorianMonth.setText(StringsKt.substring(text, new IntRange(3, 4)));
            getBinding().gregorianYear.setText(CalendarState.slice(text, 7, yearEnd - 7));
            day = DateTextUtils.readInt(getBinding().gregorianDay);
            month = DateTextUtils.readInt(getBinding().gregorianMonth);
            year = DateTextUtils.readInt(getBinding().gregorianYear);
        }
        // The three formatters used for the Iranian, Birashk and Hijri rows are all split with the
        // same offsets, so their output must share one layout. A change in any formatter's layout
        // shifts the digits that land in its row's fields.
        String iranianText = CalendarState.formatDateAuto(PersianCalendar.gregorianToJd(year, month, day));
        int iranianYearEnd = CalendarState.indexFrom(1, iranianText + " ", " ");
        getBinding().iranianDay.setText(StringsKt.substring(iranianText, new IntRange(0, 1)));
        getBinding().iranianMonth.setText(StringsKt.substring(iranianText, new IntRange(3, 4)));
        getBinding().iranianYear.setText(CalendarState.slice(iranianText, 7, iranianYearEnd - 7));
        String birashkText = CalendarState.formatPersianDate(PersianCalendar.gregorianToJd(year, month, day));
        int birashkYearEnd = CalendarState.indexFrom(1, birashkText + " ", " ");
        getBinding().birashkDay.setText(StringsKt.substring(birashkText, new IntRange(0, 1)));
        getBinding().birashkMonth.setText(StringsKt.substring(birashkText, new IntRange(3, 4)));
        getBinding().birashkYear.setText(CalendarState.slice(birashkText, 7, birashkYearEnd - 7));
        // The Hijri text depends on hijriType, which must match the mode islamicToJd gets
        // in normalizeHijriRow.
        String hijriText = PersianCalendar.islamicJdToString(CalendarState.hijriType, PersianCalendar.gregorianToJd(year, month, day));
        int hijriYearEnd = CalendarState.indexFrom(1, hijriText + " ", " ");
        getBinding().hijriDay.setText(StringsKt.substring(hijriText, new IntRange(0, 1)));
        getBinding().hijriMonth.setText(StringsKt.substring(hijriText, new IntRange(3, 4)));
        getBinding().hijriYear.setText(CalendarState.slice(hijriText, 7, hijriYearEnd - 7));
    }

    /**
     * Reads the Gregorian row to set julianDay and the weekday, then builds one info line per row
     * from that row's own fields. updateAllDates or a normalize method has to run first, or the
     * four lines can describe different dates.
     */
    public final void updateConversionViews() {
        int day = DateTextUtils.readInt(getBinding().gregorianDay);
        int month = DateTextUtils.readInt(getBinding().gregorianMonth);
        this.julianDay = PersianCalendar.gregorianToJd(Integer.parseInt(getBinding().gregorianYear.getText().toString()), month, day);
        // getWeekday works on the stored day number; the weekday name follows
        // CalendarState.language.
        int weekday = PersianCalendar.getWeekday(this.julianDay);
        getBinding().weekdayText.setText(PersianCalendar.getWeekdayName(weekday, CalendarState.language, false));

        int iranianMonth = DateTextUtils.readInt(getBinding().iranianMonth);
        int iranianYear = DateTextUtils.readInt(getBinding().iranianYear);
        int iranianLeapDays;
        // Within this range the year length comes from the new-year days, otherwise from the leap flag
        if (CalendarState.isWithinInt(iranianYear, -521, 9377)) {
            int nextYear = iranianYear + 1;
            CalendarState.calendarToJulianDay(nextYear, 1, 1);
            CalendarState.calendarToJulianDay(iranianYear, 1, 1);
            // The year length is the gap between consecutive new-year days, minus 365. Example: if
            // next year's first day lies 366 days after this year's, iranianLeapDays is 1 and the
            // year is shown as leap; a gap of 365 gives 0.
            iranianLeapDays = (int) (CalendarState.calendarToJulianDay(nextYear, 1, 1) - CalendarState.calendarToJulianDay(iranianYear, 1, 1)) - 365;
        } else {
            iranianLeapDays = CalendarState.isLeapYearTabular(iranianYear);
        }
        // The title is the month name followed by its zodiac name in parentheses; the same month
        // number picks both.
        String iranianMonthTitle = CalendarState.persianMonthName(iranianMonth, CalendarState.language, false) + " (" + PersianCalendar.getZodiacName(iranianMonth, CalendarState.language) + ")";
        int iranianMonthDays = CalendarState.jalaliMonthLength(iranianYear, iranianMonth);
        // updateLabels runs after julianDay is stored above, so the solar label matches the date
        // just read.
        updateLabels();
        String iranianLanguage = CalendarState.language;
        String iranianInfo;
        // The three language branches join the same pieces in the same order, and only the words
        // differ. Any language other than ar or fa falls through to English.
        if (iranianLanguage.equals("ar")) {
            iranianInfo = DateTextUtils.buildDateText(iranianMonthTitle, " ", iranianMonthDays, " \u064a\u0648\u0645 \u060c \u0633\u0646\u0629 ",
                    iranianLeapDays < 1 ? "\u0628\u0633\u064a\u0637\u0629 365" : "\u0643\u0628\u064a\u0633\u0629 366").append(" \u064a\u0648\u0645").toString();
        } else if (iranianLanguage.equals("fa")) {
            iranianInfo = DateTextUtils.buildDateText(iranianMonthTitle, " ", iranianMonthDays, " \u0631\u0648\u0632 \u060c \u0633\u0627\u0644 ",
                    iranianLeapDays < 1 ? "\u0633\u0627\u062f\u0647 365" : "\u0643\u0628\u064a\u0633\u0647 366").append(" \u0631\u0648\u0632").toString();
        } else {
            // The text reads as month name with zodiac sign, month length, then year type. Any
            // value of iranianLeapDays of 1 or more is shown as a leap year.
            iranianInfo = DateTextUtils.buildDateText(iranianMonthTitle, " ", iranianMonthDays, " days, ",
                    iranianLeapDays < 1 ? "simple year 365" : "leap year 366").append(" days").toString();
        }
        getBinding().iranianInfo.setText(iranianInfo);

        int birashkMonth = DateTextUtils.readInt(getBinding().birashkMonth);
        int birashkYear = DateTextUtils.readInt(getBinding().birashkYear);
        // The Birashk year type comes from isLeapYear and its month length from
        // birashkMonthLength, with no range test like the Iranian row's.
        int birashkLeapDays = CalendarState.isLeapYear(birashkYear);
        String birashkMonthTitle = CalendarState.persianMonthName(birashkMonth, CalendarState.language, false) + " (" + PersianCalendar.getZodiacName(birashkMonth, CalendarState.language) + ")";
        // Same title form as the Iranian row: month name, then zodiac name in parentheses.
        int birashkMonthDays = CalendarState.birashkMonthLength(birashkYear, birashkMonth);
        String birashkLanguage = CalendarState.language;
        String birashkInfo;
        if (birashkLanguage.equals("ar")) {
            birashkInfo = DateTextUtils.buildDateText(birashkMonthTitle, " ", birashkMonthDays, " \u064a\u0648\u0645 \u060c \u0633\u0646\u0629 ",
                    birashkLeapDays < 1 ? "\u0628\u0633\u064a\u0637\u0629 365" : "\u0643\u0628\u064a\u0633\u0629 366").append(" \u064a\u0648\u0645").toString();
        } else if (birashkLanguage.equals("fa")) {
            birashkInfo = DateTextUtils.buildDateText(birashkMonthTitle, " ", birashkMonthDays, " \u0631\u0648\u0632 \u060c \u0633\u0627\u0644 ",
                    birashkLeapDays < 1 ? "\u0633\u0627\u062f\u0647 365" : "\u0643\u0628\u064a\u0633\u0647 366").append(" \u0631\u0648\u0632").toString();
        } else {
            birashkInfo = DateTextUtils.buildDateText(birashkMonthTitle, " ", birashkMonthDays, " days, ",
                    birashkLeapDays < 1 ? "simple year 365" : "leap year 366").append(" days").toString();
        }
        getBinding().birashkInfo.setText(birashkInfo);

        int hijriMonth = DateTextUtils.readInt(getBinding().hijriMonth);
        int hijriYear = DateTextUtils.readInt(getBinding().hijriYear);
        // Hijri years are shown as 354 days, or 355 when hijriLeapDays is 1 or more.
        int hijriLeapDays = PersianCalendar.islamicYearDays(hijriYear);
        // Hijri titles carry no zodiac name, unlike the two solar rows.
        String hijriMonthTitle = CalendarState.islamicMonthName(hijriMonth, CalendarState.language, false);
        // The month length comes from islamicMonthLength; normalizeHijriRow caps the day with the
        // same call.
        int hijriMonthDays = CalendarState.islamicMonthLength(hijriYear, hijriMonth);
        String hijriLanguage = CalendarState.language;
        String hijriInfo;
        if (hijriLanguage.equals("ar")) {
            hijriInfo = DateTextUtils.buildDateText(hijriMonthTitle, " ", hijriMonthDays, " \u064a\u0648\u0645 \u060c \u0633\u0646\u0629 ",
                    hijriLeapDays < 1 ? "\u0628\u0633\u064a\u0637\u0629 354" : "\u0643\u0628\u064a\u0633\u0629 355").append(" \u064a\u0648\u0645").toString();
        } else if (hijriLanguage.equals("fa")) {
            hijriInfo = DateTextUtils.buildDateText(hijriMonthTitle, " ", hijriMonthDays, " \u0631\u0648\u0632 \u060c \u0633\u0627\u0644 ",
                    hijriLeapDays < 1 ? "\u0633\u0627\u062f\u0647 354" : "\u0643\u0628\u064a\u0633\u0647 355").append(" \u0631\u0648\u0632").toString();
        } else {
            hijriInfo = DateTextUtils.buildDateText(hijriMonthTitle, " ", hijriMonthDays, " days, ",
                    hijriLeapDays < 1 ? "simple year 354" : "leap year 355").append(" days").toString();
        }
        getBinding().hijriInfo.setText(hijriInfo);

        int gregorianMonth = DateTextUtils.readInt(getBinding().gregorianMonth);
        int gregorianYear = DateTextUtils.readInt(getBinding().gregorianYear);
        // As in the other rows, any value of 1 or more is shown as a leap year of 366 days.
        int gregorianLeapDays = PersianCalendar.isGregorianLeapYear(gregorianYear);
        String gregorianMonthTitle = CalendarState.gregorianMonthName(gregorianMonth, CalendarState.language, false);
        String monthSuffix;
        // Only Arabic adds a second month name in parentheses; the other languages append an empty
        // suffix.
        if (CalendarState.language.equals("ar")) {
            monthSuffix = " (" + PersianCalendar.getSyriacMonthName(gregorianMonth) + ")";
        } else {
            monthSuffix = "";
        }
        String gregorianMonthText = DateTextUtils.concat(gregorianMonthTitle, monthSuffix);
        // The month length comes from gregorianMonthLength, the same call updateAllDates uses to
        // cap the Gregorian day.
        int gregorianMonthDays = CalendarState.gregorianMonthLength(gregorianYear, gregorianMonth);
        String gregorianLanguage = CalendarState.language;
        String gregorianInfo;
        if (gregorianLanguage.equals("ar")) {
            gregorianInfo = DateTextUtils.buildDateText(gregorianMonthText, " ", gregorianMonthDays, " \u064a\u0648\u0645 \u060c \u0633\u0646\u0629 ",
                    gregorianLeapDays < 1 ? "\u0628\u0633\u064a\u0637\u0629 365" : "\u0643\u0628\u064a\u0633\u0629 366").append(" \u064a\u0648\u0645").toString();
        } else if (gregorianLanguage.equals("fa")) {
            gregorianInfo = DateTextUtils.buildDateText(gregorianMonthText, " ", gregorianMonthDays, " \u0631\u0648\u0632 \u060c \u0633\u0627\u0644 ",
                    gregorianLeapDays < 1 ? "\u0633\u0627\u062f\u0647 365" : "\u0643\u0628\u064a\u0633\u0647 366").append(" \u0631\u0648\u0632").toString();
        } else {
            gregorianInfo = DateTextUtils.buildDateText(gregorianMonthText, " ", gregorianMonthDays, " days, ",
                    gregorianLeapDays < 1 ? "simple year 365" : "leap year 366").append(" days").toString();
        }
        getBinding().gregorianInfo.setText(gregorianInfo);
    }

    /**
     * Sets the window title, the four row labels and the day, month and year hints of the Birashk,
     * Hijri and Gregorian rows; the Iranian inputs get no hints here. The Arabic array is the
     * starting choice and is replaced for fa, or for any other language, by English.
     */
    public final void updateLabels() {
        String hijriMark;
        String iranianLabel;
        String title;
        String language = CalendarState.language;
        if (language.equals("ar")) {
            title = "\u0627\u0644\u062a\u0642\u0648\u064a\u0645 \u0627\u0644\u0625\u064a\u0631\u0627\u0646\u064a";
        } else if (language.equals("fa")) {
            title = "\u062a\u0642\u0648\u06cc\u0645 \u0627\u06cc\u0631\u0627\u0646\u06cc";
        } else {
            title = "Iranian Calendar";
        }
        setTitle(title);
        // All three arrays keep one order: solar, Hijri, Gregorian and Birashk labels, then the
        // day, month and year hints, then the Jalali label at index 7. The index reads below
        // depend on this order.
        String[] labels = {"\u0634\u0645\u0633\u064a \u0625\u064a\u0631\u0627\u0646\u064a", "\u0647\u062c\u0631\u064a \u0642\u0645\u0631\u064a",
                "\u0627\u0644\u062c\u0631\u064a\u062c\u0648\u0631\u064a", "\u0634\u0645\u0633\u064a \u0628\u064a\u0631\u0627\u0634\u0643",
                "\u064a\u0648\u0645", "\u0634\u0647\u0631", "\u0633\u0646\u0629", "\u0634\u0645\u0633\u064a \u062c\u0644\u0627\u0644\u064a*"};
        String[] fa = {"\u0634\u0645\u0633\u0649 \u0627\u06cc\u0631\u0627\u0646\u06cc", "\u0647\u062c\u0631\u06cc \u0642\u0645\u0631\u06cc",
                "\u06af\u0631\u06cc\u06af\u0648\u0631\u06cc", "\u0634\u0645\u0633\u0649 \u0628\u06cc\u0631\u0634\u06a9",
                "\u0631\u0648\u0632", "\u0645\u0627\u0647", "\u0633\u0627\u0644", "\u0634\u0645\u0633\u06cc \u062c\u0644\u0627\u0644\u06cc*"};
        String[] en = {"Iranian Solar", "Hijri Lunar", "Gregorian", "Birashk Solar", "dd", "mm", "yyyy", "Jalali Solar*"};
        String labelLanguage = CalendarState.language;
        if (!labelLanguage.equals("ar")) {
            if (labelLanguage.equals("fa")) {
                labels = fa;
            } else {
                labels = en;
            }
        }
        // With hijriType 1 a degree sign marks the Hijri label, so the label shows which mode
        // the Hijri row uses.
        if (CalendarState.hijriType == 1) {
            hijriMark = "\u00b0";
        } else {
            hijriMark = "";
        }
        // Reads the field set by the last updateConversionViews, not the date fields on screen, so
        // the solar label follows an edit only once that method runs again.
        long julianDay = this.julianDay;
        // Outside this Julian day range the solar row is labelled as Jalali
        if (1721504L <= julianDay && julianDay < 5373195L) {
            // Example: julianDay 1721504 gives labels[0], while 5373195 or 1721503 gives
            // labels[7].
            iranianLabel = labels[0];
        } else {
            iranianLabel = labels[7];
        }
        getBinding().iranianLabel.setText(iranianLabel);
        getBinding().birashkLabel.setText(labels[3]);
        getBinding().hijriLabel.setText(labels[1] + hijriMark);
        getBinding().gregorianLabel.setText(labels[2]);
        getBinding().birashkDay.setHint(labels[4]);
        getBinding().hijriDay.setHint(labels[4]);
        getBinding().gregorianDay.setHint(labels[4]);
        getBinding().birashkMonth.setHint(labels[5]);
        getBinding().hijriMonth.setHint(labels[5]);
        getBinding().gregorianMonth.setHint(labels[5]);
        getBinding().birashkYear.setHint(labels[6]);
        getBinding().hijriYear.setHint(labels[6]);
        getBinding().gregorianYear.setHint(labels[6]);
    }

    /**
     * Uses LocalDate.now(), the device's date in its default time zone, and writes it into the
     * Gregorian row. updateAllDates must run before updateConversionViews, because the info texts
     * read the Iranian, Birashk and Hijri fields that updateAllDates fills.
     */
    public final void fillToday() {
        LocalDate now = LocalDate.now();
        int dayOfMonth = now.getDayOfMonth();
        int monthValue = now.getMonthValue();
        int year = now.getYear();
        getBinding().gregorianDay.setText(String.valueOf(dayOfMonth));
        getBinding().gregorianMonth.setText(String.valueOf(monthValue));
        getBinding().gregorianYear.setText(String.valueOf(year));
        updateAllDates();
        updateConversionViews();
    }

    /**
     * Clamps the Birashk row, caps the day at birashkMonthLength, converts the date with
     * persianToJulianDay and writes the result into the Gregorian row. updateAllDates then
     * rewrites every row from the Gregorian one, including these Birashk fields, so they end up
     * holding the round-tripped date. The info texts are not refreshed here.
     */
    public final void normalizeBirashkRow() {
        getBinding().birashkDay.setText(PersianCalendar.clampText(getBinding().birashkDay.getText(), 1, 31, false));
        getBinding().birashkMonth.setText(PersianCalendar.clampText(getBinding().birashkMonth.getText(), 1, 12, false));
        // The Birashk year uses the same range as the Iranian year; only the Gregorian and Hijri
        // rows have their own year ranges.
        getBinding().birashkYear.setText(PersianCalendar.clampText(getBinding().birashkYear.getText(), -5879482, 5878871, true));
        int day = DateTextUtils.readInt(getBinding().birashkDay);
        int month = DateTextUtils.readInt(getBinding().birashkMonth);
        int year = DateTextUtils.readInt(getBinding().birashkYear);
        int monthLength = CalendarState.birashkMonthLength(year, month);
        if (day > monthLength) {
            getBinding().birashkDay.setText(String.valueOf(monthLength));
            day = monthLength;
        }
        // The day number is formatted as a Gregorian date and split with the fixed offsets used in
        // updateAllDates.
        String gregorianText = PersianCalendar.formatDayNumber(CalendarState.persianToJulianDay(year, month, day));
        int yearEnd = CalendarState.indexFrom(1, gregorianText + " ", " ");
        getBinding().gregorianDay.setText(StringsKt.substring(gregorianText, new IntRange(0, 1)));
        getBinding().gregorianMonth.setText(StringsKt.substring(gregorianText, new IntRange(3, 4)));
        getBinding().gregorianYear.setText(CalendarState.slice(gregorianText, 7, yearEnd - 7));
        updateAllDates();
    }

    /**
     * Same steps as normalizeBirashkRow for the Hijri row, with days limited to 1 through 30 and
     * the day capped by islamicMonthLength. Example: day 30 in a month whose length is 29 becomes
     * 29 before the conversion.
     */
    public final void normalizeHijriRow() {
        getBinding().hijriDay.setText(PersianCalendar.clampText(getBinding().hijriDay.getText(), 1, 30, false));
        getBinding().hijriMonth.setText(PersianCalendar.clampText(getBinding().hijriMonth.getText(), 1, 12, false));
        getBinding().hijriYear.setText(PersianCalendar.clampText(getBinding().hijriYear.getText(), -6059929, 6059299, true));
        int day = DateTextUtils.readInt(getBinding().hijriDay);
        int month = DateTextUtils.readInt(getBinding().hijriMonth);
        int year = DateTextUtils.readInt(getBinding().hijriYear);
        int monthLength = CalendarState.islamicMonthLength(year, month);
        if (day > monthLength) {
            getBinding().hijriDay.setText(String.valueOf(monthLength));
            day = monthLength;
        }
        // hijriType is passed so the round trip through updateAllDates uses the same Hijri
        // mode.
        String gregorianText = PersianCalendar.formatDayNumber(PersianCalendar.islamicToJd(year, month, day, CalendarState.hijriType));
        int yearEnd = CalendarState.indexFrom(1, gregorianText + " ", " ");
        getBinding().gregorianDay.setText(StringsKt.substring(gregorianText, new IntRange(0, 1)));
        getBinding().gregorianMonth.setText(StringsKt.substring(gregorianText, new IntRange(3, 4)));
        getBinding().gregorianYear.setText(CalendarState.slice(gregorianText, 7, yearEnd - 7));
        updateAllDates();
    }

    /**
     * Same steps for the Iranian row, using jalaliMonthLength for the cap and tabularToJulianDay
     * for the conversion. updateAllDates then refills this row from the Gregorian date.
     */
    public final void normalizeIranianRow() {
        getBinding().iranianDay.setText(PersianCalendar.clampText(getBinding().iranianDay.getText(), 1, 31, false));
        getBinding().iranianMonth.setText(PersianCalendar.clampText(getBinding().iranianMonth.getText(), 1, 12, false));
        getBinding().iranianYear.setText(PersianCalendar.clampText(getBinding().iranianYear.getText(), -5879482, 5878871, true));
        int day = DateTextUtils.readInt(getBinding().iranianDay);
        int month = DateTextUtils.readInt(getBinding().iranianMonth);
        int year = DateTextUtils.readInt(getBinding().iranianYear);
        int monthLength = CalendarState.jalaliMonthLength(year, month);
        if (day > monthLength) {
            getBinding().iranianDay.setText(String.valueOf(monthLength));
            day = monthLength;
        }
        String gregorianText = PersianCalendar.formatDayNumber(CalendarState.tabularToJulianDay(year, month, day));
        // Here the search for the year's end starts from offset 4; the day, month and year offsets
        // match those of the other rows.
        int yearEnd = CalendarState.indexFrom(4, gregorianText + " ", " ");
        getBinding().gregorianDay.setText(StringsKt.substring(gregorianText, new IntRange(0, 1)));
        getBinding().gregorianMonth.setText(StringsKt.substring(gregorianText, new IntRange(3, 4)));
        getBinding().gregorianYear.setText(CalendarState.slice(gregorianText, 7, yearEnd - 7));
        updateAllDates();
    }
}
