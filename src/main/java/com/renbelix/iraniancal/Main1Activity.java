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
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.ranges.IntRange;

import kotlin.text.StringsKt;

import java.time.LocalDate;

/**
 * Four rows of day, month and year fields (Iranian, Birashk, Hijri, Gregorian) show one date. The
 * Gregorian row is the pivot: an edit to any other row is turned into a Gregorian date, and then
 * every row is rewritten from it.
 */
public final class Main1Activity extends AppCompatActivity {

    public static final int STABILITY = 0;
    public EditBindingBase binding;
    public long julianDay;

    public final EditBindingBase getBinding() {
        return this.binding;
    }

    @Override 
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Settings load before any view is filled, so CalendarState.language and calendarMode are
        // set when fillToday and the labels read them.
        CalendarState.applyFontScaleFix(this);
        LayoutInflater layoutInflaterFrom = getLayoutInflater();
        int i = EditBindingBase.T;
        androidx.databinding.DataBinderMapperImpl mapper = DataBindingUtil.a;
        this.binding = (EditBindingBase) androidx.databinding.ViewDataBinding.O(layoutInflaterFrom, 2131492894);
        setContentView(getBinding().getRoot());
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
        // This runs after every listener is attached, so the first date is computed with the
        // loaded settings.
        fillToday();
        getBinding().iranianDay.requestFocus();
        EditBindingBase binding = getBinding();
        EditText editText = getBinding().iranianDay;
        binding.iranianDay.setSelection(editText.length());
    }

    @Override 
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131558400, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override 
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // This menu item resets every row to the device's current date.
        if (menuItem.getItemId() == 2131296557) {
            fillToday();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override 
    public final void onResume() {
        super.onResume();
        // Titles, labels and hints are rebuilt from CalendarState.language on each resume.
        updateLabels();
    }

    /**
     * This reads the Gregorian row and rewrites the other three rows from it. Each Gregorian field
     * is clamped first, so the values read below are within range.
     */
    public final void updateAllDates() {
        getBinding().gregorianDay.setText(PersianCalendar.clampText(getBinding().gregorianDay.getText(), 1, 31, false));
        getBinding().gregorianMonth.setText(PersianCalendar.clampText(getBinding().gregorianMonth.getText(), 1, 12, false));
        getBinding().gregorianYear.setText(PersianCalendar.clampText(getBinding().gregorianYear.getText(), -5878861, 5879492, true));
        int day = DateTextUtils.readInt(getBinding().gregorianDay);
        int month = DateTextUtils.readInt(getBinding().gregorianMonth);
        int year = DateTextUtils.readInt(getBinding().gregorianYear);
        int monthLength = CalendarState.gregorianMonthLength(year, month);
        // The 1..31 clamp still allows days the month lacks, so the day is capped to the month
        // length. For a 30-day month, 31 becomes 30 in the field as well.
        if (day > monthLength) {
            getBinding().gregorianDay.setText(String.valueOf(monthLength));
            day = monthLength;
        }
        // Keep the Julian day within the supported bounds
        if (PersianCalendar.gregorianToJd(year, month, day) > 2149161781L) {
            // The fields are rewritten from the boundary date's text and then read back, so the
            // conversions below use the capped date.
            String text = PersianCalendar.formatDayNumber(2149161781L);
            // The year starts at offset 7 and runs to the next space. The appended space gives the
            // search a match when the year ends the text.
            int yearEnd = CalendarState.indexFrom(1, text + " ", " ");
            getBinding().gregorianDay.setText(StringsKt.substring(text, new IntRange(0, 1)));
            getBinding().gregorianMonth.setText(StringsKt.substring(text, new IntRange(3, 4)));
            getBinding().gregorianYear.setText(CalendarState.slice(text, 7, yearEnd - 7));
            day = DateTextUtils.readInt(getBinding().gregorianDay);
            month = DateTextUtils.readInt(getBinding().gregorianMonth);
            year = DateTextUtils.readInt(getBinding().gregorianYear);
        }
        // This is the same capping for the lower bound, applied after the upper check.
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
        // All three rows come from the same Julian day, so they always agree with the Gregorian
        // row.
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
        // The Hijri text depends on calendarMode, which must match the mode hijriToJulianDay gets
        // in normalizeSecondRow.
        String hijriText = PersianCalendar.islamicJdToString(CalendarState.degreeMode, PersianCalendar.gregorianToJd(year, month, day));
        int hijriYearEnd = CalendarState.indexFrom(1, hijriText + " ", " ");
        getBinding().hijriDay.setText(StringsKt.substring(hijriText, new IntRange(0, 1)));
        getBinding().hijriMonth.setText(StringsKt.substring(hijriText, new IntRange(3, 4)));
        getBinding().hijriYear.setText(CalendarState.slice(hijriText, 7, hijriYearEnd - 7));
    }

    /**
     * This stores julianDay and fills the weekday and the four info lines. It reads the fields
     * that updateAllDates wrote, so it must run after it.
     */
    public final void updateConversionViews() {
        int iB = DateTextUtils.readInt(getBinding().gregorianDay);
        int iB2 = DateTextUtils.readInt(getBinding().gregorianMonth);
        // parseInt throws on empty or non-numeric text. Unlike readInt it gets no fallback, so the
        // year field must already hold a number, as it does after updateAllDates.
        this.julianDay = PersianCalendar.gregorianToJd(Integer.parseInt(getBinding().gregorianYear.getText().toString()), iB2, iB);
        int iWeekday = PersianCalendar.getWeekday(this.julianDay);
        EditBindingBase binding = getBinding();
        binding.weekdayText.setText(PersianCalendar.getWeekdayName(iWeekday, CalendarState.language, false));

        EditBindingBase binding2 = getBinding();
        int iB3 = DateTextUtils.readInt(getBinding().iranianMonth);
        int iB4 = DateTextUtils.readInt(getBinding().iranianYear);
        int i;
        // Within this range the year length comes from the new-year days, otherwise from the leap flag
        if (CalendarState.isWithinInt(iB4, -521, 9377)) {
            int nextYear = iB4 + 1;
            CalendarState.calendarToJulianDay(nextYear, 1, 1);
            CalendarState.calendarToJulianDay(iB4, 1, 1);
            // The difference between next year's first day and this year's first day, minus 365,
            // gives 0 for a 365-day year and 1 for a 366-day year.
            i = (int) (CalendarState.calendarToJulianDay(nextYear, 1, 1) - CalendarState.calendarToJulianDay(iB4, 1, 1)) - 365;
        } else {
            i = CalendarState.isLeapYearTabular(iB4);
        }
        String string = CalendarState.persianMonthName(iB3, CalendarState.language, false) + " (" + PersianCalendar.getZodiacName(iB3, CalendarState.language) + ")";
        int iMonthLength = CalendarState.jalaliMonthLength(iB4, iB3);
        // updateLabels runs only after julianDay is set above, because it picks the Iranian label
        // from that value.
        updateLabels();
        String str = CalendarState.language;
        String r5;
        // Only "ar" and "fa" get their own text; any other language falls back to English.
        if (str.equals("ar")) {
            r5 = DateTextUtils.buildDateText(string, " ", iMonthLength, " \u064a\u0648\u0645 \u060c \u0633\u0646\u0629 ",
                    i < 1 ? "\u0628\u0633\u064a\u0637\u0629 365" : "\u0643\u0628\u064a\u0633\u0629 366").append(" \u064a\u0648\u0645").toString();
        } else if (str.equals("fa")) {
            r5 = DateTextUtils.buildDateText(string, " ", iMonthLength, " \u0631\u0648\u0632 \u060c \u0633\u0627\u0644 ",
                    i < 1 ? "\u0633\u0627\u062f\u0647 365" : "\u0643\u0628\u064a\u0633\u0647 366").append(" \u0631\u0648\u0632").toString();
        } else {
            // The text reads as month name with zodiac sign, month length, then year type. Any
            // value of i of 1 or more is shown as a leap year.
            r5 = DateTextUtils.buildDateText(string, " ", iMonthLength, " days, ",
                    i < 1 ? "simple year 365" : "leap year 366").append(" days").toString();
        }
        binding2.iranianInfo.setText(r5);

        EditBindingBase binding3 = getBinding();
        int iB5 = DateTextUtils.readInt(getBinding().birashkMonth);
        int iB6 = DateTextUtils.readInt(getBinding().birashkYear);
        int iJ = CalendarState.isLeapYear(iB6);
        String string5 = CalendarState.persianMonthName(iB5, CalendarState.language, false) + " (" + PersianCalendar.getZodiacName(iB5, CalendarState.language) + ")";
        int iBirashkLength = CalendarState.birashkMonthLength(iB6, iB5);
        String str2 = CalendarState.language;
        String r10;
        if (str2.equals("ar")) {
            r10 = DateTextUtils.buildDateText(string5, " ", iBirashkLength, " \u064a\u0648\u0645 \u060c \u0633\u0646\u0629 ",
                    iJ < 1 ? "\u0628\u0633\u064a\u0637\u0629 365" : "\u0643\u0628\u064a\u0633\u0629 366").append(" \u064a\u0648\u0645").toString();
        } else if (str2.equals("fa")) {
            r10 = DateTextUtils.buildDateText(string5, " ", iBirashkLength, " \u0631\u0648\u0632 \u060c \u0633\u0627\u0644 ",
                    iJ < 1 ? "\u0633\u0627\u062f\u0647 365" : "\u0643\u0628\u064a\u0633\u0647 366").append(" \u0631\u0648\u0632").toString();
        } else {
            r10 = DateTextUtils.buildDateText(string5, " ", iBirashkLength, " days, ",
                    iJ < 1 ? "simple year 365" : "leap year 366").append(" days").toString();
        }
        binding3.birashkInfo.setText(r10);

        EditBindingBase binding4 = getBinding();
        int iB7 = DateTextUtils.readInt(getBinding().hijriMonth);
        int iB8 = DateTextUtils.readInt(getBinding().hijriYear);
        // Hijri years are shown as 354 days, or 355 when iQ is 1 or more.
        int iQ = PersianCalendar.islamicYearDays(iB8);
        String strF = CalendarState.islamicMonthName(iB7, CalendarState.language, false);
        int iHijriLength = CalendarState.islamicMonthLength(iB8, iB7);
        String str3 = CalendarState.language;
        String r0;
        if (str3.equals("ar")) {
            r0 = DateTextUtils.buildDateText(strF, " ", iHijriLength, " \u064a\u0648\u0645 \u060c \u0633\u0646\u0629 ",
                    iQ < 1 ? "\u0628\u0633\u064a\u0637\u0629 354" : "\u0643\u0628\u064a\u0633\u0629 355").append(" \u064a\u0648\u0645").toString();
        } else if (str3.equals("fa")) {
            r0 = DateTextUtils.buildDateText(strF, " ", iHijriLength, " \u0631\u0648\u0632 \u060c \u0633\u0627\u0644 ",
                    iQ < 1 ? "\u0633\u0627\u062f\u0647 354" : "\u0643\u0628\u064a\u0633\u0647 355").append(" \u0631\u0648\u0632").toString();
        } else {
            r0 = DateTextUtils.buildDateText(strF, " ", iHijriLength, " days, ",
                    iQ < 1 ? "simple year 354" : "leap year 355").append(" days").toString();
        }
        binding4.hijriInfo.setText(r0);

        EditBindingBase binding5 = getBinding();
        int iB9 = DateTextUtils.readInt(getBinding().gregorianMonth);
        int iB10 = DateTextUtils.readInt(getBinding().gregorianYear);
        int iX = PersianCalendar.isLeapYear(iB10);
        String strH2 = CalendarState.gregorianMonthName(iB9, CalendarState.language, false);
        String str4;
        // Only Arabic adds a second month name in parentheses; the other languages append an empty
        // string.
        if (CalendarState.language.equals("ar")) {
            str4 = " (" + PersianCalendar.getPersianMonthName(iB9) + ")";
        } else {
            str4 = "";
        }
        String strC = DateTextUtils.concat(strH2, str4);
        int iGregorianLength = CalendarState.gregorianMonthLength(iB10, iB9);
        String str5 = CalendarState.language;
        String r1;
        if (str5.equals("ar")) {
            r1 = DateTextUtils.buildDateText(strC, " ", iGregorianLength, " \u064a\u0648\u0645 \u060c \u0633\u0646\u0629 ",
                    iX < 1 ? "\u0628\u0633\u064a\u0637\u0629 365" : "\u0643\u0628\u064a\u0633\u0629 366").append(" \u064a\u0648\u0645").toString();
        } else if (str5.equals("fa")) {
            r1 = DateTextUtils.buildDateText(strC, " ", iGregorianLength, " \u0631\u0648\u0632 \u060c \u0633\u0627\u0644 ",
                    iX < 1 ? "\u0633\u0627\u062f\u0647 365" : "\u0643\u0628\u064a\u0633\u0647 366").append(" \u0631\u0648\u0632").toString();
        } else {
            r1 = DateTextUtils.buildDateText(strC, " ", iGregorianLength, " days, ",
                    iX < 1 ? "simple year 365" : "leap year 366").append(" days").toString();
        }
        binding5.gregorianInfo.setText(r1);
    }

    public final void updateLabels() {
        String str;
        String string;
        String str2;
        String str4 = CalendarState.language;
        if (str4.equals("ar")) {
            str2 = "\u0627\u0644\u062a\u0642\u0648\u064a\u0645 \u0627\u0644\u0625\u064a\u0631\u0627\u0646\u064a";
        } else if (str4.equals("fa")) {
            str2 = "\u062a\u0642\u0648\u06cc\u0645 \u0627\u06cc\u0631\u0627\u0646\u06cc";
        } else {
            str2 = "Iranian Calendar";
        }
        setTitle(str2);
        // All three arrays share one layout: 0 Iranian, 1 Hijri, 2 Gregorian, 3 Birashk, 4 to 6
        // the day, month and year hints, 7 the Jalali label. Indexes below rely on it.
        String[] strArr = {"\u0634\u0645\u0633\u064a \u0625\u064a\u0631\u0627\u0646\u064a", "\u0647\u062c\u0631\u064a \u0642\u0645\u0631\u064a",
                "\u0627\u0644\u062c\u0631\u064a\u062c\u0648\u0631\u064a", "\u0634\u0645\u0633\u064a \u0628\u064a\u0631\u0627\u0634\u0643",
                "\u064a\u0648\u0645", "\u0634\u0647\u0631", "\u0633\u0646\u0629", "\u0634\u0645\u0633\u064a \u062c\u0644\u0627\u0644\u064a*"};
        String[] strArr2 = {"\u0634\u0645\u0633\u0649 \u0627\u06cc\u0631\u0627\u0646\u06cc", "\u0647\u062c\u0631\u06cc \u0642\u0645\u0631\u06cc",
                "\u06af\u0631\u06cc\u06af\u0648\u0631\u06cc", "\u0634\u0645\u0633\u0649 \u0628\u06cc\u0631\u0634\u06a9",
                "\u0631\u0648\u0632", "\u0645\u0627\u0647", "\u0633\u0627\u0644", "\u0634\u0645\u0633\u06cc \u062c\u0644\u0627\u0644\u06cc*"};
        String[] strArr3 = {"Iranian Solar", "Hijri Lunar", "Gregorian", "Birashk Solar", "dd", "mm", "yyyy", "Jalali Solar*"};
        String str3 = CalendarState.language;
        if (!str3.equals("ar")) {
            if (str3.equals("fa")) {
                strArr = strArr2;
            } else {
                strArr = strArr3;
            }
        }
        // With calendarMode 1 a degree sign marks the Hijri label, so the label shows which mode
        // the Hijri row uses.
        if (CalendarState.degreeMode == 1) {
            str = "\u00b0";
        } else {
            str = "";
        }
        EditBindingBase binding = getBinding();
        // This is the value stored by the last updateConversionViews. onCreate's fillToday sets it
        // before the first onResume.
        long julianDay = this.julianDay;
        // Outside this Julian day range the solar row is labelled as Jalali
        if (1721504L <= julianDay && julianDay < 5373195L) {
            string = strArr[0];
        } else {
            string = strArr[7];
        }
        binding.iranianLabel.setText(string);
        getBinding().birashkLabel.setText(strArr[3]);
        EditBindingBase binding2 = getBinding();
        binding2.hijriLabel.setText(strArr[1] + str);
        getBinding().gregorianLabel.setText(strArr[2]);
        getBinding().birashkDay.setHint(strArr[4]);
        getBinding().hijriDay.setHint(strArr[4]);
        getBinding().gregorianDay.setHint(strArr[4]);
        getBinding().birashkMonth.setHint(strArr[5]);
        getBinding().hijriMonth.setHint(strArr[5]);
        getBinding().gregorianMonth.setHint(strArr[5]);
        getBinding().birashkYear.setHint(strArr[6]);
        getBinding().hijriYear.setHint(strArr[6]);
        getBinding().gregorianYear.setHint(strArr[6]);
    }

    /**
     * The date is the device's local date. updateAllDates must run before updateConversionViews,
     * which reads the rows it writes.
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
     * This normalizes the Birashk row after an edit. It clamps the row, converts it to Gregorian,
     * then lets updateAllDates rewrite every row, including this one.
     */
    public final void normalizeFirstRow() {
        getBinding().birashkDay.setText(PersianCalendar.clampText(getBinding().birashkDay.getText(), 1, 31, false));
        getBinding().birashkMonth.setText(PersianCalendar.clampText(getBinding().birashkMonth.getText(), 1, 12, false));
        getBinding().birashkYear.setText(PersianCalendar.clampText(getBinding().birashkYear.getText(), -5879482, 5878871, true));
        int iB = DateTextUtils.readInt(getBinding().birashkDay);
        int iB2 = DateTextUtils.readInt(getBinding().birashkMonth);
        int iB3 = DateTextUtils.readInt(getBinding().birashkYear);
        int i2 = CalendarState.birashkMonthLength(iB3, iB2);
        // The clamp allows day 31 in any month, so the day is capped to the Birashk month length
        // before conversion.
        if (iB > i2) {
            getBinding().birashkDay.setText(String.valueOf(i2));
            iB = i2;
        }
        String strH = PersianCalendar.formatDayNumber(CalendarState.persianToJulianDay(iB3, iB2, iB));
        int yearEnd = CalendarState.indexFrom(1, strH + " ", " ");
        getBinding().gregorianDay.setText(StringsKt.substring(strH, new IntRange(0, 1)));
        getBinding().gregorianMonth.setText(StringsKt.substring(strH, new IntRange(3, 4)));
        getBinding().gregorianYear.setText(CalendarState.slice(strH, 7, yearEnd - 7));
        // The Gregorian fields alone are set above. This call applies the Julian-day bounds and
        // refreshes the other rows from them.
        updateAllDates();
    }

    public final void normalizeSecondRow() {
        // Hijri days are clamped to 30, the longest Hijri month here. The month length below can
        // lower it further.
        getBinding().hijriDay.setText(PersianCalendar.clampText(getBinding().hijriDay.getText(), 1, 30, false));
        getBinding().hijriMonth.setText(PersianCalendar.clampText(getBinding().hijriMonth.getText(), 1, 12, false));
        getBinding().hijriYear.setText(PersianCalendar.clampText(getBinding().hijriYear.getText(), -6059929, 6059299, true));
        int iB = DateTextUtils.readInt(getBinding().hijriDay);
        int iB2 = DateTextUtils.readInt(getBinding().hijriMonth);
        int iB3 = DateTextUtils.readInt(getBinding().hijriYear);
        int i2 = CalendarState.islamicMonthLength(iB3, iB2);
        if (iB > i2) {
            getBinding().hijriDay.setText(String.valueOf(i2));
            iB = i2;
        }
        // calendarMode is passed so the round trip through updateAllDates uses the same Hijri
        // mode.
        String strH = PersianCalendar.formatDayNumber(PersianCalendar.islamicToJd(iB3, iB2, iB, CalendarState.degreeMode));
        int yearEnd = CalendarState.indexFrom(1, strH + " ", " ");
        getBinding().gregorianDay.setText(StringsKt.substring(strH, new IntRange(0, 1)));
        getBinding().gregorianMonth.setText(StringsKt.substring(strH, new IntRange(3, 4)));
        getBinding().gregorianYear.setText(CalendarState.slice(strH, 7, yearEnd - 7));
        updateAllDates();
    }

    /**
     * This normalizes the Iranian row the same way: clamp, cap the day to the month length,
     * convert to Gregorian, then rewrite all rows.
     */
    public final void normalizeThirdRow() {
        getBinding().iranianDay.setText(PersianCalendar.clampText(getBinding().iranianDay.getText(), 1, 31, false));
        getBinding().iranianMonth.setText(PersianCalendar.clampText(getBinding().iranianMonth.getText(), 1, 12, false));
        getBinding().iranianYear.setText(PersianCalendar.clampText(getBinding().iranianYear.getText(), -5879482, 5878871, true));
        int iB = DateTextUtils.readInt(getBinding().iranianDay);
        int iB2 = DateTextUtils.readInt(getBinding().iranianMonth);
        int iB3 = DateTextUtils.readInt(getBinding().iranianYear);
        int i2 = CalendarState.jalaliMonthLength(iB3, iB2);
        if (iB > i2) {
            getBinding().iranianDay.setText(String.valueOf(i2));
            iB = i2;
        }
        String strH = PersianCalendar.formatDayNumber(CalendarState.tabularToJulianDay(iB3, iB2, iB));
        int yearEnd = CalendarState.indexFrom(4, strH + " ", " ");
        getBinding().gregorianDay.setText(StringsKt.substring(strH, new IntRange(0, 1)));
        getBinding().gregorianMonth.setText(StringsKt.substring(strH, new IntRange(3, 4)));
        getBinding().gregorianYear.setText(CalendarState.slice(strH, 7, yearEnd - 7));
        updateAllDates();
    }
}
