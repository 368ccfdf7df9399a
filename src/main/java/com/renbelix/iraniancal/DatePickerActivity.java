package com.renbelix.iraniancal;

import util.DateTextUtils;

import app.calendar.listeners.CalendarState;
import app.calendar.listeners.DateSelection;
import app.calendar.listeners.ChangeDayListener;
import app.calendar.listeners.ClickListener;
import app.calendar.listeners.DateSelectListener;
import calendar.MonthClickListener;
import calendar.NavigationListener;
import app.calendar.listeners.PersianCalendar;
import app.calendar.listeners.SpinnerSelectListener;
import app.calendar.listeners.ViewActionListener;

import app.ui.binding.DatePickerBinding;

import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.app.ActionBar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.ArrayList;
import java.util.List;

/**
 * Month-grid date picker for calendar types 2, 6, 9 and 19, chosen once by calendarType. The
 * mutable state (displayed date, selected date, remembered day, spinner index, highlighted cell)
 * lives in shared holders created in onCreate. Every listener reads and writes those same
 * instances.
 */
public final class DatePickerActivity extends AppCompatActivity {
    public static final int $stable;
    public DatePickerBinding binding;
    /**
     * Read once when the activity is constructed; later changes to the shared state type do not
     * reach an open picker.
     */
    public final int calendarType = PersianCalendar.state.calendarType;

    static {
        $stable = 0;
    }

    /**
     * Types 9 and 19 share the Iranian month names, and only the Hijri lookup passes true. Any
     * other type yields an empty name.
     */
    public static final String getMonthName(DatePickerActivity datePickerActivity, int i) {
        String monthName;
        switch (datePickerActivity.calendarType) {
            case 2:
                monthName = CalendarState.gregorianMonthName(i, CalendarState.language, false);
                break;
            case 6:
                monthName = CalendarState.islamicMonthName(i, CalendarState.language, true);
                break;
            case 9:
                monthName = CalendarState.persianMonthName(i, CalendarState.language, false);
                break;
            case 19:
                monthName = CalendarState.persianMonthName(i, CalendarState.language, false);
                break;
            default:
                monthName = "";
                break;
        }
        return monthName;
    }

    /**
     * Converts the date to a day number in its own calendar and takes the weekday from that.
     * Unknown types return 0.
     */
    public static final int getWeekdayIndex(DatePickerActivity datePickerActivity, int i, int i2, int i3) {
        int j;
        switch (datePickerActivity.calendarType) {
            case 2:
                j = PersianCalendar.getWeekday(PersianCalendar.gregorianToJd(i, i2, i3));
                break;
            case 6:
                j = PersianCalendar.getWeekday(PersianCalendar.islamicToJd(i, i2, i3, CalendarState.degreeMode) - CalendarState.dayOffset);
                break;
            case 9:
                j = PersianCalendar.getWeekday(CalendarState.persianToJulianDay(i, i2, i3));
                break;
            case 19:
                j = PersianCalendar.getWeekday(CalendarState.tabularToJulianDay(i, i2, i3));
                break;
            default:
                j = 0;
                break;
        }
        return j;
    }

    /**
     * The year is left out; i is a weekday index, i2 a month and i3 a day. Arabic puts the day
     * before the month name; other languages put it after, separated by two spaces.
     */
    public static final String formatDateText(DatePickerActivity datePickerActivity, int i, int i2, int i3) {
        String monthName = getMonthName(datePickerActivity, i2);
        String weekdayName = PersianCalendar.getWeekdayName(i, CalendarState.language, false);

        // Only English weekday names are shortened, with a length argument of 3.
        if (CalendarState.language.equals("en"))
            weekdayName = CalendarState.takeLeft(3, weekdayName);

        // Arabic and Persian use a space plus the Arabic-script comma; other languages use a plain
        // comma.
        String str = CalendarState.language.equals("ar") || CalendarState.language.equals("fa") ? " ،" : ",";

        String monthText = CalendarState.language.equals("ar") ? i3 + " " + monthName : monthName + "  " + i3;
        return weekdayName + str + " " + monthText;
    }

    /**
     * Redraws the grid for the displayed year and month (intRef, intRef2). It then places the
     * highlight on the displayed day, and z decides whether that day also becomes the selected
     * date.
     */
    public static final void refreshCalendar(IntRef intRef, IntRef intRef2, IntRef intRef3, IntRef intRef4, ObjectRef viewRef, IntRef year, IntRef intRef6, IntRef intRef7, Spinner spinner, DatePickerActivity datePickerActivity, View view, long j, long j2, IntRef intRef8, IntRef intRef9, IntRef intRef10, IntRef intRef11, boolean z) {
        int firstWeekday = getWeekdayIndex(datePickerActivity, intRef.element, intRef2.element, 1);
        int monthDays;
        switch (datePickerActivity.calendarType) {
            case 2:
                monthDays = CalendarState.gregorianMonthLength(intRef.element, intRef2.element);
                break;
            case 6:
                monthDays = CalendarState.islamicMonthLength(intRef.element, intRef2.element);
                break;
            case 9:
                monthDays = CalendarState.birashkMonthLength(intRef.element, intRef2.element);
                break;
            case 19:
                monthDays = CalendarState.jalaliMonthLength(intRef.element, intRef2.element);
                break;
            default:
                monthDays = 0;
                break;
        }
        // The day restarts from the remembered day (intRef4) and is cut to the month length. This
        // way 31, shown in a 30-day month as 30, comes back as 31 in the next 31-day month.
        intRef3.element = intRef4.element;
        if (intRef3.element > monthDays) {
            intRef3.element = monthDays;
        }
        ((TextView) viewRef.element).setBackgroundResource(0);
        // The spinner index is the selected year minus the first listed year, kept within
        // 0..count-1. For example, a list starting at 1250 with 301 entries shows year 1600 at
        // index 300, not 350.
        int count = intRef6.element - intRef7.element;
        int count2 = spinner.getCount() - 1;
        int clamped = count < 0 ? 0 : count;
        if (count <= count2) {
            count2 = clamped;
        }
        year.element = count2;
        spinner.setSelection(count2);
        datePickerActivity.getBinding().monthText.setText(getMonthName(datePickerActivity, intRef2.element));
        datePickerActivity.getBinding().yearText.setText(String.valueOf(intRef.element));
        // 37 cells fit the worst case: an offset of 6 followed by a 31-day month.
        for (int cell = 1; cell < 38; cell++) {
            // shift the grid so that day 1 falls on its weekday column
            int length = firstWeekday - CalendarState.weekStart;
            // With floor rounding down, the offset stays in 0..6 even when the first weekday comes
            // before weekStart. First weekday 1 with weekStart 3 gives length -2 and offset 5, so
            // cell 6 shows day 1.
            int a = cell - (length - CalendarState.floorInt((double) length / 7) * 7);
            TextView textView = (TextView) view.findViewById(datePickerActivity.getResources().getIdentifier("day" + cell, "id", datePickerActivity.getPackageName()));
            String dayText = "";
            // Cells outside the month stay blank. highlightSelectedDay ignores them because their
            // text is not numeric.
            if (CalendarState.isWithinInt(a, 1, monthDays)) {
                dayText = String.valueOf(a);
            }
            textView.setText(dayText);
            // viewRef is moved to the matching cell even when the highlight was refused, so the
            // next clear targets this cell.
            if (a == intRef3.element) {
                highlightSelectedDay(intRef, intRef2, datePickerActivity, j, j2, viewRef, intRef8, view, intRef3, intRef6, intRef9, intRef10, intRef4, year, intRef7, spinner, intRef11, textView, z);
                viewRef.element = datePickerActivity.findViewById(textView.getId());
            }
        }

        // Maps the type to a slot in the name arrays: 9 to 1, 6 to 2, 19 to 4, and anything else
        // to 3. Slot 0 is never used, and all three arrays must keep the same order.
        int nameIndex;
        switch (datePickerActivity.calendarType) {
            case 6:
                nameIndex = 2;
                break;
            case 9:
                nameIndex = 1;
                break;
            case 19:
                nameIndex = 4;
                break;
            default:
                nameIndex = 3;
                break;
        }

        String[] arabicNames = {"", "\u0634\u0645\u0633\u064a \u0628\u064a\u0631\u0627\u0634\u0643",
                "\u0647\u062c\u0631\u064a \u0642\u0645\u0631\u064a",
                "\u0645\u064a\u0644\u0627\u062f\u064a \u062c\u0631\u064a\u062c\u0648\u0631\u064a",
                "\u0625\u064a\u0631\u0627\u0646\u064a \u0634\u0645\u0633\u064a"};
        String[] persianNames = {"", "\u0634\u0645\u0633\u0649 \u0628\u06cc\u0631\u0634\u06a9",
                "\u0647\u062c\u0631\u06cc \u0642\u0645\u0631\u06cc", "\u06af\u0631\u06cc\u06af\u0648\u0631\u06cc",
                "\u0634\u0645\u0633\u0649 \u0627\u06cc\u0631\u0627\u0646\u06cc"};
        String[] englishNames = {"", "Birashk Solar", "Hijri Lunar", "Gregorian", "Iranian Solar"};
        String language = CalendarState.language;
        String[] names = !language.equals("ar") ? language.equals("fa") ? persianNames : englishNames : arabicNames;
        // A degree sign is appended only to the Hijri name, and only when degreeMode is 1.
        String str = (CalendarState.degreeMode != 1 || nameIndex != 2) ? "" : "°";
        datePickerActivity.getBinding().calendarNameText.setText(DateTextUtils.concat(names[nameIndex], str));
        // Header week1 shows weekday weekStart, and the following headers continue from it.
        for (int i = 1; i < 8; i++) {
            ((TextView) view.findViewById(datePickerActivity.getResources()
                    .getIdentifier("week" + i, "id", datePickerActivity.getPackageName())))
                    .setText(PersianCalendar.getWeekdayName(i - 1 + CalendarState.weekStart, CalendarState.language, true));
        }
        // Only Arabic and Persian replace the arrow backgrounds. Next and previous each use one
        // drawable, shared by the year and month buttons. Other languages keep the layout's
        // backgrounds.
        if (CalendarState.language.equals("ar") || CalendarState.language.equals("fa")) {
            datePickerActivity.getBinding().nextYearButton.setBackgroundResource(2131623939);
            datePickerActivity.getBinding().previousYearButton.setBackgroundResource(2131623940);
            datePickerActivity.getBinding().nextMonthButton.setBackgroundResource(2131623939);
            datePickerActivity.getBinding().previousMonthButton.setBackgroundResource(2131623940);
        }
    }

    /**
     * Acts only on cells holding a number whose day number lies within j..j2 inclusive. Blank or
     * out-of-range cells leave the highlight where it was.
     */
    public static final void highlightSelectedDay(IntRef intRef, IntRef intRef2, DatePickerActivity datePickerActivity, long j, long j2, ObjectRef viewRef, IntRef color, View view, IntRef intRef5, IntRef intRef6, IntRef intRef7, IntRef intRef8, IntRef intRef9, IntRef intRef10, IntRef intRef11, Spinner spinner, IntRef intRef12, TextView textView, boolean z) {
        long j3;

        if (CalendarState.isNumeric(textView.getText().toString())) {
            int i = intRef.element;
            int i2 = intRef2.element;

            int i3 = Integer.parseInt(textView.getText().toString());
            switch (datePickerActivity.calendarType) {
                case 2:
                    j3 = PersianCalendar.gregorianToJd(i, i2, i3);
                    break;
                case 6:
                    j3 = PersianCalendar.islamicToJd(i, i2, i3, CalendarState.degreeMode) - CalendarState.dayOffset;
                    break;
                case 9:
                    j3 = CalendarState.persianToJulianDay(i, i2, i3);
                    break;
                case 19:
                    j3 = CalendarState.tabularToJulianDay(i, i2, i3);
                    break;
                default:
                    j3 = 0;
                    break;
            }
            if (j3 >= j && j3 <= j2) {
                ((TextView) viewRef.element).setBackgroundResource(0);
                ((TextView) viewRef.element).setTextColor(color.element);
                color.element = textView.getCurrentTextColor();
                // -1 is opaque white, used for text on the highlight background.
                textView.setTextColor(-1);
                textView.setBackgroundResource(2131623936);
                viewRef.element = view.findViewById(textView.getId());
                // When z is true, the tapped day is committed as displayed day, selected date and
                // remembered day. The spinner index, weekday and summary text are then refreshed
                // to match.
                if (z) {
                    intRef5.element = Integer.parseInt(textView.getText().toString());
                    intRef6.element = intRef.element;
                    intRef7.element = intRef2.element;
                    intRef8.element = intRef5.element;
                    intRef9.element = intRef5.element;
                    int i4 = (intRef6.element - intRef11.element);
                    int count = spinner.getCount() - 1;
                    int clamped = i4 < 0 ? 0 : i4;
                    if (i4 <= count) {
                        count = clamped;
                    }
                    intRef10.element = count;
                    spinner.setSelection(count);
                    intRef12.element = getWeekdayIndex(datePickerActivity, intRef6.element, intRef7.element, intRef8.element);
                    datePickerActivity.getBinding().selectedDateText.setText(formatDateText(datePickerActivity, intRef12.element, intRef7.element, intRef8.element));
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Settings are applied before the layout is inflated and before any language checks read
        // currentLanguage.
        CalendarState.applyFontScaleFix(this);
        LayoutInflater layoutInflater = getLayoutInflater();
        binding = (DatePickerBinding) ViewDataBinding.O(layoutInflater, 2131492893);
        setContentView(getBinding().getRoot());
        View root = getBinding().getRoot();

        // hide the support action bar
        ActionBar supportActionBar = getSupportActionBar();
        // There may be no action bar.
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        IntRef intRef = new IntRef();
        IntRef intRef2 = new IntRef();
        // Every selectable date, whatever calendar is shown, must fall between Birashk 1000/1/1
        // and Gregorian 9999/12/31 as day numbers.
        long persianToJd = CalendarState.persianToJulianDay(1000, 1, 1);
        long gregorianToJd = PersianCalendar.gregorianToJd(9999, 12, 31);
        ObjectRef viewRef = new ObjectRef();

        // day42 stands in as the "previously highlighted" cell, so the first restore in
        // highlightSelectedDay has a real view and a real default text colour.
        TextView day42 = getBinding().day42;
        viewRef.element = day42;
        IntRef intRef3 = new IntRef();
        intRef3.element = day42.getCurrentTextColor();
        ObjectRef viewRef2 = new ObjectRef();
        DateSelection state = PersianCalendar.state;
        viewRef2.element = state.input;

        // Lowest and highest listable year per type. No other type sets them.
        switch (calendarType) {
            case 2:
                intRef.element = 1622;
                intRef2.element = 9999;
                break;
            case 6:
                intRef.element = 1031;
                intRef2.element = 9665;
                break;
            case 9:
            case 19:
                intRef.element = 1000;
                intRef2.element = 9377;
                break;
        }
        // Must run before state.year, state.month and state.day are read below.
        PersianCalendar.parseDate((String) viewRef2.element);
        // intRef4, intRef5 and intRef6 hold the displayed year, month and day. intRef7, intRef8
        // and intRef9 hold the selected date. Both start out the same.
        IntRef intRef4 = new IntRef();
        intRef4.element = state.year;
        IntRef intRef5 = new IntRef();
        intRef5.element = state.month;
        IntRef intRef6 = new IntRef();
        intRef6.element = state.day;
        IntRef intRef7 = new IntRef();
        intRef7.element = intRef4.element;
        IntRef intRef8 = new IntRef();
        intRef8.element = intRef5.element;
        IntRef intRef9 = new IntRef();
        intRef9.element = intRef6.element;
        // The spinner lists i7 + 1 years centred on the selected year: 301 years, or 311 for
        // Hijri. Selected 1400 lists 1250..1550. Selected 1050 with a minimum of 1000 becomes
        // 1000..1300. Selected 9300 with a maximum of 9377 becomes 9077..9377. The upper check
        // runs last, so it wins.
        int i7 = calendarType == 6 ? 310 : 300;
        IntRef intRef10 = new IntRef();
        intRef10.element = intRef7.element - (i7 / 2);
        int element = (intRef7.element + i7) - (i7 / 2);
        if (intRef10.element < intRef.element) {
            intRef10.element = intRef.element;
            element = intRef.element + i7;
        }
        if (element > intRef2.element) {
            intRef10.element = intRef2.element - i7;
            element = intRef2.element;
        }
        List emptyList = new ArrayList();
        emptyList.clear();
        int element2 = intRef10.element;
        // Both ends are inclusive. If the start is past the end, the list stays empty.
        if (element2 <= element) {
            while (true) {
                emptyList.add(String.valueOf(element2));

                if (element2 == element) {
                    break;
                }
                element2++;
            }
        }

        Spinner spinner = (Spinner) root.findViewById(getBinding().yearSpinner.getId());

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter(this, 2131492910, emptyList);
        spinner.setAdapter(arrayAdapter);

        IntRef intRef11 = new IntRef();
        // Same clamp as in refreshCalendar: the selected year minus the first listed year, kept
        // within 0..count-1.
        int i8 = intRef7.element - intRef10.element;
        int count2 = spinner.getCount() - 1;
        int i9 = i8 < 0 ? 0 : i8;
        if (i8 <= count2) {
            count2 = i9;
        }
        intRef11.element = count2;
        spinner.setSelection(intRef11.element);

        IntRef intRef12 = new IntRef();
        intRef12.element = getWeekdayIndex(this, intRef7.element, intRef8.element, intRef9.element);
        getBinding().selectedDateText.setText(formatDateText(this, intRef12.element, intRef8.element, intRef9.element));

        // The remembered day that refreshCalendar restores when the month changes.
        IntRef intRef13 = new IntRef();
        intRef13.element = intRef6.element;

        getBinding().monthText.setOnClickListener(new MonthClickListener(this, intRef5));
        // The trailing number differs per cell and does not follow the cell index; day2 passes 13,
        // for example. It stays paired with its cell.
        getBinding().day1.setOnClickListener(new ViewActionListener(this, intRef4, intRef5, persianToJd, gregorianToJd, viewRef, intRef3, root, intRef6, intRef7, intRef8, intRef9, intRef13, intRef11, intRef10, spinner, intRef12, 1));
        getBinding().day2.setOnClickListener(new ViewActionListener(this, intRef4, intRef5, persianToJd, gregorianToJd, viewRef, intRef3, root, intRef6, intRef7, intRef8, intRef9, intRef13, intRef11, intRef10, spinner, intRef12, 13));
        getBinding().day3.setOnClickListener(new ViewActionListener(this, intRef4, intRef5, persianToJd, gregorianToJd, viewRef, intRef3, root, intRef6, intRef7, intRef8, intRef9, intRef13, intRef11, intRef10, spinner, intRef12, 23));
        getBinding().day4.setOnClickListener(new ViewActionListener(this, intRef4, intRef5, persianToJd, gregorianToJd, viewRef, intRef3, root, intRef6, intRef7, intRef8, intRef9, intRef13, intRef11, intRef10, spinner, intRef12, 26));
        getBinding().day5.setOnClickListener(new ViewActionListener(this, intRef4, intRef5, persianToJd, gregorianToJd, viewRef, intRef3, root, intRef6, intRef7, intRef8, intRef9, intRef13, intRef11, intRef10, spinner, intRef12, 27));
        getBinding().day6.setOnClickListener(new ViewActionListener(this, intRef4, intRef5, persianToJd, gregorianToJd, viewRef, intRef3, root, intRef6, intRef7, intRef8, intRef9, intRef13, intRef11, intRef10, spinner, intRef12, 28));
        getBinding().day7.setOnClickListener(new ViewActionListener(this, intRef4, intRef5, persianToJd, gregorianToJd, viewRef, intRef3, root, intRef6, intRef7, intRef8, intRef9, intRef13, intRef11, intRef10, spinner, intRef12, 29));

        getBinding().day8.setOnClickListener(new ChangeDayListener(this, intRef4, intRef5, persianToJd, gregorianToJd, viewRef, intRef3, root, intRef6, intRef7, intRef8, intRef9, intRef13, intRef11, intRef10, spinner, intRef12, 0));
        getBinding().day9.setOnClickListener(new ChangeDayListener(this, intRef4, intRef5, persianToJd, gregorianToJd, viewRef, intRef3, root, intRef6, intRef7, intRef8, intRef9, intRef13, intRef11, intRef10, spinner, intRef12, 1));

        getBinding().day10.setOnClickListener(new ViewActionListener(this, intRef4, intRef5, persianToJd, gregorianToJd, viewRef, intRef3, root, intRef6, intRef7, intRef8, intRef9, intRef13, intRef11, intRef10, spinner, intRef12, 10));
        getBinding().day11.setOnClickListener(new ViewActionListener(this, intRef4, intRef5, persianToJd, gregorianToJd, viewRef, intRef3, root, intRef6, intRef7, intRef8, intRef9, intRef13, intRef11, intRef10, spinner, intRef12, 21));
        getBinding().day12.setOnClickListener(new ViewActionListener(this, intRef4, intRef5, persianToJd, gregorianToJd, viewRef, intRef3, root, intRef6, intRef7, intRef8, intRef9, intRef13, intRef11, intRef10, spinner, intRef12, 25));
        getBinding().day13.setOnClickListener(new ChangeDayListener(this, intRef4, intRef5, persianToJd, gregorianToJd, viewRef, intRef3, root, intRef6, intRef7, intRef8, intRef9, intRef13, intRef11, intRef10, spinner, intRef12, 2));
        getBinding().day14.setOnClickListener(new ChangeDayListener(this, intRef4, intRef5, persianToJd, gregorianToJd, viewRef, intRef3, root, intRef6, intRef7, intRef8, intRef9, intRef13, intRef11, intRef10, spinner, intRef12, 3));
        getBinding().day15.setOnClickListener(new ChangeDayListener(this, intRef4, intRef5, persianToJd, gregorianToJd, viewRef, intRef3, root, intRef6, intRef7, intRef8, intRef9, intRef13, intRef11, intRef10, spinner, intRef12, 4));
        getBinding().day16.setOnClickListener(new ChangeDayListener(this, intRef4, intRef5, persianToJd, gregorianToJd, viewRef, intRef3, root, intRef6, intRef7, intRef8, intRef9, intRef13, intRef11, intRef10, spinner, intRef12, 5));
        getBinding().day17.setOnClickListener(new ChangeDayListener(this, intRef4, intRef5, persianToJd, gregorianToJd, viewRef, intRef3, root, intRef6, intRef7, intRef8, intRef9, intRef13, intRef11, intRef10, spinner, intRef12, 6));
        getBinding().day18.setOnClickListener(new ChangeDayListener(this, intRef4, intRef5, persianToJd, gregorianToJd, viewRef, intRef3, root, intRef6, intRef7, intRef8, intRef9, intRef13, intRef11, intRef10, spinner, intRef12, 7));

        getBinding().day19.setOnClickListener(new ViewActionListener(this, intRef4, intRef5, persianToJd, gregorianToJd, viewRef, intRef3, root, intRef6, intRef7, intRef8, intRef9, intRef13, intRef11, intRef10, spinner, intRef12, 0));
        getBinding().day20.setOnClickListener(new ViewActionListener(this, intRef4, intRef5, persianToJd, gregorianToJd, viewRef, intRef3, root, intRef6, intRef7, intRef8, intRef9, intRef13, intRef11, intRef10, spinner, intRef12, 2));
        getBinding().day21.setOnClickListener(new ViewActionListener(this, intRef4, intRef5, persianToJd, gregorianToJd, viewRef, intRef3, root, intRef6, intRef7, intRef8, intRef9, intRef13, intRef11, intRef10, spinner, intRef12, 3));
        getBinding().day22.setOnClickListener(new ViewActionListener(this, intRef4, intRef5, persianToJd, gregorianToJd, viewRef, intRef3, root, intRef6, intRef7, intRef8, intRef9, intRef13, intRef11, intRef10, spinner, intRef12, 4));
        getBinding().day23.setOnClickListener(new ViewActionListener(this, intRef4, intRef5, persianToJd, gregorianToJd, viewRef, intRef3, root, intRef6, intRef7, intRef8, intRef9, intRef13, intRef11, intRef10, spinner, intRef12, 5));
        getBinding().day24.setOnClickListener(new ViewActionListener(this, intRef4, intRef5, persianToJd, gregorianToJd, viewRef, intRef3, root, intRef6, intRef7, intRef8, intRef9, intRef13, intRef11, intRef10, spinner, intRef12, 6));
        getBinding().day25.setOnClickListener(new ViewActionListener(this, intRef4, intRef5, persianToJd, gregorianToJd, viewRef, intRef3, root, intRef6, intRef7, intRef8, intRef9, intRef13, intRef11, intRef10, spinner, intRef12, 7));
        getBinding().day26.setOnClickListener(new ViewActionListener(this, intRef4, intRef5, persianToJd, gregorianToJd, viewRef, intRef3, root, intRef6, intRef7, intRef8, intRef9, intRef13, intRef11, intRef10, spinner, intRef12, 8));
        getBinding().day27.setOnClickListener(new ViewActionListener(this, intRef4, intRef5, persianToJd, gregorianToJd, viewRef, intRef3, root, intRef6, intRef7, intRef8, intRef9, intRef13, intRef11, intRef10, spinner, intRef12, 9));
        getBinding().day28.setOnClickListener(new ViewActionListener(this, intRef4, intRef5, persianToJd, gregorianToJd, viewRef, intRef3, root, intRef6, intRef7, intRef8, intRef9, intRef13, intRef11, intRef10, spinner, intRef12, 11));
        getBinding().day29.setOnClickListener(new ViewActionListener(this, intRef4, intRef5, persianToJd, gregorianToJd, viewRef, intRef3, root, intRef6, intRef7, intRef8, intRef9, intRef13, intRef11, intRef10, spinner, intRef12, 12));
        getBinding().day30.setOnClickListener(new ViewActionListener(this, intRef4, intRef5, persianToJd, gregorianToJd, viewRef, intRef3, root, intRef6, intRef7, intRef8, intRef9, intRef13, intRef11, intRef10, spinner, intRef12, 14));
        getBinding().day31.setOnClickListener(new ViewActionListener(this, intRef4, intRef5, persianToJd, gregorianToJd, viewRef, intRef3, root, intRef6, intRef7, intRef8, intRef9, intRef13, intRef11, intRef10, spinner, intRef12, 15));
        getBinding().day32.setOnClickListener(new ViewActionListener(this, intRef4, intRef5, persianToJd, gregorianToJd, viewRef, intRef3, root, intRef6, intRef7, intRef8, intRef9, intRef13, intRef11, intRef10, spinner, intRef12, 16));
        getBinding().day33.setOnClickListener(new ViewActionListener(this, intRef4, intRef5, persianToJd, gregorianToJd, viewRef, intRef3, root, intRef6, intRef7, intRef8, intRef9, intRef13, intRef11, intRef10, spinner, intRef12, 17));
        getBinding().day34.setOnClickListener(new ViewActionListener(this, intRef4, intRef5, persianToJd, gregorianToJd, viewRef, intRef3, root, intRef6, intRef7, intRef8, intRef9, intRef13, intRef11, intRef10, spinner, intRef12, 18));
        getBinding().day35.setOnClickListener(new ViewActionListener(this, intRef4, intRef5, persianToJd, gregorianToJd, viewRef, intRef3, root, intRef6, intRef7, intRef8, intRef9, intRef13, intRef11, intRef10, spinner, intRef12, 19));
        getBinding().day36.setOnClickListener(new ViewActionListener(this, intRef4, intRef5, persianToJd, gregorianToJd, viewRef, intRef3, root, intRef6, intRef7, intRef8, intRef9, intRef13, intRef11, intRef10, spinner, intRef12, 20));
        getBinding().day37.setOnClickListener(new ViewActionListener(this, intRef4, intRef5, persianToJd, gregorianToJd, viewRef, intRef3, root, intRef6, intRef7, intRef8, intRef9, intRef13, intRef11, intRef10, spinner, intRef12, 22));

        // These NavigationListener constructors take their holders in different orders. Year
        // buttons get a year bound (intRef or intRef2) in second place. Month buttons get the
        // month first.
        getBinding().day42.setOnClickListener(new NavigationListener(intRef4, intRef5, intRef6, this, viewRef2, intRef13, viewRef, intRef11, intRef7, intRef10, spinner, root, persianToJd, gregorianToJd, intRef3, intRef8, intRef9, intRef12));
        getBinding().previousYearButton.setOnClickListener(new NavigationListener(intRef4, intRef, intRef5, intRef6, intRef13, viewRef, intRef11, intRef7, intRef10, spinner, this, root, persianToJd, gregorianToJd, intRef3, intRef8, intRef9, intRef12, 0));
        getBinding().nextYearButton.setOnClickListener(new NavigationListener(intRef4, intRef2, intRef5, intRef6, intRef13, viewRef, intRef11, intRef7, intRef10, spinner, this, root, persianToJd, gregorianToJd, intRef3, intRef8, intRef9, intRef12, 1));
        getBinding().previousMonthButton.setOnClickListener(new NavigationListener(intRef5, intRef4, intRef, intRef6, intRef13, viewRef, intRef11, intRef7, intRef10, spinner, this, root, persianToJd, gregorianToJd, intRef3, intRef8, intRef9, intRef12, 2));
        getBinding().nextMonthButton.setOnClickListener(new NavigationListener(intRef5, intRef4, intRef2, intRef6, intRef13, viewRef, intRef11, intRef7, intRef10, spinner, this, root, persianToJd, gregorianToJd, intRef3, intRef8, intRef9, intRef12, 3));
        getBinding().selectedDateText.setOnClickListener(new ViewActionListener(persianToJd, gregorianToJd, root, spinner, this, intRef4, intRef7, intRef5, intRef8, intRef6, intRef9, intRef13, intRef11, intRef10, intRef3, intRef12, viewRef));
        // Confirm reads the selected date, not the displayed one.
        getBinding().confirmButton.setOnClickListener(new DateSelectListener(intRef7, intRef8, intRef9, this));
        getBinding().cancelButton.setOnClickListener(new ClickListener(this, 12));
        SpinnerSelectListener spinnerSelectListener = new SpinnerSelectListener(persianToJd, gregorianToJd, root, spinner, this, intRef7, intRef4, intRef5, intRef8, intRef6, intRef9, intRef12, intRef13, intRef11, intRef10, intRef3, viewRef);
        spinner.setOnItemSelectedListener(spinnerSelectListener);
        // The first draw runs with z true, so the starting day is committed as the selected date
        // and the summary text is filled.
        refreshCalendar(intRef4, intRef5, intRef6, intRef13, viewRef, intRef11, intRef7, intRef10, spinner, this, root, persianToJd, gregorianToJd, intRef3, intRef8, intRef9, intRef12, true);
    }

    /**
     * Never returns null. An unset binding ends in a throw.
     */
    public final DatePickerBinding getBinding() {
        DatePickerBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }
}
