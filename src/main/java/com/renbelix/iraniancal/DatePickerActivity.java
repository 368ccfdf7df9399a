/*
 * Runs a month-grid date picker for the calendar type held in the shared state when the activity
 * object is built. onCreate parses the opening date and builds the year list for the spinner. It
 * then wires the day cells, navigation buttons, summary text, confirm, cancel and spinner to
 * listeners, and draws the first month through refreshCalendar. The displayed date, selected date,
 * remembered day, highlighted cell, saved text color, spinner index and first listed year live in
 * Kotlin Ref holders. onCreate creates these once and hands them to the listeners, so the static
 * methods and listeners read and write the same values. refreshCalendar redraws a month and calls
 * highlightSelectedDay on the cell of the displayed day, which moves the highlight and, when
 * asked, commits the selection.
 */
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

import android.graphics.Color;
import android.os.Bundle;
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
 * Most switches below have branches for calendar types 2, 6, 9 and 19 only. Any other type falls
 * to defaults: an empty month name, weekday 0, a zero-length month and day number 0.
 */
public final class DatePickerActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate and read through getBinding, which throws while it is still null.
     */
    public DatePickerBinding binding;
    /**
     * The int is copied once from the shared state when the activity object is built, so a later
     * change to state.calendarType does not reach an open picker.
     */
    public final int calendarType = PersianCalendar.state.calendarType;

    /**
     * Types 9 and 19 both use persianMonthName. Only the type 6 branch passes true as the last
     * argument. Any other type gets an empty string.
     */
    public static final String getMonthName(DatePickerActivity datePickerActivity, int month) {
        String monthName;
        switch (datePickerActivity.calendarType) {
            case 2:
                monthName = CalendarState.gregorianMonthName(month, CalendarState.language, false);
                break;
            case 6:
                monthName = CalendarState.islamicMonthName(month, CalendarState.language, true);
                break;
            case 9:
                monthName = CalendarState.persianMonthName(month, CalendarState.language, false);
                break;
            case 19:
                monthName = CalendarState.persianMonthName(month, CalendarState.language, false);
                break;
            default:
                monthName = "";
                break;
        }
        return monthName;
    }

    /**
     * Converts the date to a day number with the converter for the calendar type, then passes it
     * to getWeekday. The type 6 branch subtracts CalendarState.dayOffset first, the same shift
     * highlightSelectedDay applies, so weekday math and range checks see the same day numbers.
     * refreshCalendar calls this with day 1 to place the first of the month.
     */
    public static final int getWeekdayIndex(DatePickerActivity datePickerActivity, int year, int month, int day) {
        int weekday;
        switch (datePickerActivity.calendarType) {
            case 2:
                weekday = PersianCalendar.getWeekday(PersianCalendar.gregorianToJd(year, month, day));
                break;
            case 6:
                weekday = PersianCalendar.getWeekday(PersianCalendar.islamicToJd(year, month, day, CalendarState.hijriType) - CalendarState.dayOffset);
                break;
            case 9:
                weekday = PersianCalendar.getWeekday(CalendarState.persianToJulianDay(year, month, day));
                break;
            case 19:
                weekday = PersianCalendar.getWeekday(CalendarState.tabularToJulianDay(year, month, day));
                break;
            default:
                weekday = 0;
                break;
        }
        return weekday;
    }

    /**
     * The year is left out; weekday is an index into the weekday names. Arabic puts the day
     * before the month name; other languages put it after, separated by two spaces.
     */
    public static final String formatDateText(DatePickerActivity datePickerActivity, int weekday, int month, int day) {
        String monthName = getMonthName(datePickerActivity, month);
        String weekdayName = PersianCalendar.getWeekdayName(weekday, CalendarState.language, false);

        // Only English shortens the weekday name, passing it through takeLeft with 3.
        if (CalendarState.language.equals("en"))
            weekdayName = CalendarState.takeLeft(3, weekdayName);

        // Arabic and Persian use their own separator; every other language uses a plain comma.
        String separator = CalendarState.language.equals("ar") || CalendarState.language.equals("fa") ? " ،" : ",";

        String monthText = CalendarState.language.equals("ar") ? day + " " + monthName : monthName + "  " + day;
        // For English, a weekday name "Tue", month name M and day 5 give "Tue, M  5". In Arabic
        // the same inputs give the weekday, the separator, a space, then "5 M".
        return weekdayName + separator + " " + monthText;
    }

    /**
     * Redraws the grid for the displayed year and month (displayedYear, displayedMonth). It then places the
     * highlight on the displayed day, and select decides whether that day also becomes the selected
     * date.
     */
    public static final void refreshCalendar(IntRef displayedYear, IntRef displayedMonth, IntRef displayedDay, IntRef rememberedDay, ObjectRef highlighted, IntRef spinnerIndex, IntRef selectedYear, IntRef firstYear, Spinner spinner, DatePickerActivity datePickerActivity, View root, long minDay, long maxDay, IntRef textColor, IntRef selectedMonth, IntRef selectedDay, IntRef weekday, boolean select) {
        // The weekday of day 1 of the displayed month fixes which column the first day lands in.
        int firstWeekday = getWeekdayIndex(datePickerActivity, displayedYear.element, displayedMonth.element, 1);
        int monthDays;
        // The month length decides which cells get a number. With the default 0, every cell is
        // left blank.
        switch (datePickerActivity.calendarType) {
            case 2:
                monthDays = CalendarState.gregorianMonthLength(displayedYear.element, displayedMonth.element);
                break;
            case 6:
                monthDays = CalendarState.islamicMonthLength(displayedYear.element, displayedMonth.element);
                break;
            case 9:
                monthDays = CalendarState.birashkMonthLength(displayedYear.element, displayedMonth.element);
                break;
            case 19:
                monthDays = CalendarState.jalaliMonthLength(displayedYear.element, displayedMonth.element);
                break;
            default:
                monthDays = 0;
                break;
        }
        // The day restarts from the remembered day (rememberedDay) and is cut to the month length. This
        // way 31, shown in a 30-day month as 30, comes back as 31 in the next 31-day month.
        displayedDay.element = rememberedDay.element;
        if (displayedDay.element > monthDays) {
            displayedDay.element = monthDays;
        }
        ((TextView) highlighted.element).setBackgroundResource(0);
        // The spinner index is the selected year minus the first listed year, kept within
        // 0..lastIndex. For example, a list starting at 1250 with 301 entries shows year 1600 at
        // index 300, not 350.
        int yearOffset = selectedYear.element - firstYear.element;
        int lastIndex = spinner.getCount() - 1;
        int clamped = yearOffset < 0 ? 0 : yearOffset;
        if (yearOffset <= lastIndex) {
            lastIndex = clamped;
        }
        spinnerIndex.element = lastIndex;
        spinner.setSelection(lastIndex);
        // The month and year headers show the displayed date, which can differ from the selected
        // date held in selectedYear and selectedMonth.
        datePickerActivity.getBinding().monthText.setText(getMonthName(datePickerActivity, displayedMonth.element));
        datePickerActivity.getBinding().yearText.setText(String.valueOf(displayedYear.element));
        // Cells 1 to 37 cover the widest case. An offset of 6 with a 31-day month puts the last
        // day in cell 37.
        for (int cell = 1; cell < 38; cell++) {
            // shift the grid so that day 1 falls on its weekday column
            int shift = firstWeekday - CalendarState.weekStart;
            // With floor rounding down, the offset stays in 0..6 even when the first weekday comes
            // before weekStart. First weekday 1 with weekStart 3 gives shift -2 and offset 5, so
            // cell 6 shows day 1.
            int day = cell - (shift - CalendarState.floorInt((double) shift / 7) * 7);
            // Each cell is found by building the resource name "day" plus the cell number and
            // resolving it to an id at run time. The layout therefore needs views named day1
            // through day37.
            TextView textView = root.findViewById(datePickerActivity.getResources().getIdentifier("day" + cell, "id", datePickerActivity.getPackageName()));
            String dayText = "";
            // Cells before day 1 or past the month end get empty text. highlightSelectedDay skips
            // them through its isNumeric check.
            if (CalendarState.isWithinInt(day, 1, monthDays)) {
                dayText = String.valueOf(day);
            }
            textView.setText(dayText);
            // highlighted is moved to the matching cell even when the highlight was refused, so the
            // next clear targets this cell.
            if (day == displayedDay.element) {
                // select is forwarded unchanged, so only a draw with select true commits the
                // displayed day as the selected date.
                highlightSelectedDay(displayedYear, displayedMonth, datePickerActivity, minDay, maxDay, highlighted, textColor, root, displayedDay, selectedYear, selectedMonth, selectedDay, rememberedDay, spinnerIndex, firstYear, spinner, weekday, textView, select);
                highlighted.element = datePickerActivity.findViewById(textView.getId());
            }
        }

        // nameIndex picks an entry in the name arrays below. Type 6 uses 2, type 9 uses 1, type 19
        // uses 4, and every other type, 2 included, uses 3. In englishNames these are Hijri Lunar,
        // Birashk Solar, Iranian Solar and Gregorian; index 0 is never chosen.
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

        // Each of the three arrays has five entries with an empty string at index 0, so nameIndex
        // 1 to 4 is valid in any of them.
        String[] arabicNames = {"", "\u0634\u0645\u0633\u064a \u0628\u064a\u0631\u0627\u0634\u0643",
                "\u0647\u062c\u0631\u064a \u0642\u0645\u0631\u064a",
                "\u0645\u064a\u0644\u0627\u062f\u064a \u062c\u0631\u064a\u062c\u0648\u0631\u064a",
                "\u0625\u064a\u0631\u0627\u0646\u064a \u0634\u0645\u0633\u064a"};
        String[] persianNames = {"", "\u0634\u0645\u0633\u0649 \u0628\u06cc\u0631\u0634\u06a9",
                "\u0647\u062c\u0631\u06cc \u0642\u0645\u0631\u06cc", "\u06af\u0631\u06cc\u06af\u0648\u0631\u06cc",
                "\u0634\u0645\u0633\u0649 \u0627\u06cc\u0631\u0627\u0646\u06cc"};
        String[] englishNames = {"", "Birashk Solar", "Hijri Lunar", "Gregorian", "Iranian Solar"};
        String language = CalendarState.language;
        // Language "ar" picks arabicNames and "fa" picks persianNames; every other language falls
        // back to englishNames.
        String[] names = !language.equals("ar") ? language.equals("fa") ? persianNames : englishNames : arabicNames;
        // A degree sign is appended only to the Hijri name, and only when hijriType is 1.
        String degreeSign = (CalendarState.hijriType != 1 || nameIndex != 2) ? "" : "°";
        datePickerActivity.getBinding().calendarNameText.setText(DateTextUtils.concat(names[nameIndex], degreeSign));
        // Header cells week1 to week7 get weekday names starting from weekStart. With weekStart 3,
        // the indices passed are 3 through 9.
        for (int column = 1; column < 8; column++) {
            ((TextView) root.findViewById(datePickerActivity.getResources()
                    .getIdentifier("week" + column, "id", datePickerActivity.getPackageName())))
                    .setText(PersianCalendar.getWeekdayName(column - 1 + CalendarState.weekStart, CalendarState.language, true));
        }
        // For Arabic and Persian, next buttons get arrow_left and previous buttons get
        // arrow_right. Other languages keep the backgrounds the views already have.
        if (CalendarState.language.equals("ar") || CalendarState.language.equals("fa")) {
            datePickerActivity.getBinding().nextYearButton.setBackgroundResource(R.mipmap.arrow_left);
            datePickerActivity.getBinding().previousYearButton.setBackgroundResource(R.mipmap.arrow_right);
            datePickerActivity.getBinding().nextMonthButton.setBackgroundResource(R.mipmap.arrow_left);
            datePickerActivity.getBinding().previousMonthButton.setBackgroundResource(R.mipmap.arrow_right);
        }
    }

    /**
     * Acts only on cells holding a number whose day number lies within minDay..maxDay inclusive. Blank or
     * out-of-range cells leave the highlight where it was.
     */
    public static final void highlightSelectedDay(IntRef displayedYear, IntRef displayedMonth, DatePickerActivity datePickerActivity, long minDay, long maxDay, ObjectRef highlighted, IntRef textColor, View root, IntRef displayedDay, IntRef selectedYear, IntRef selectedMonth, IntRef selectedDay, IntRef rememberedDay, IntRef spinnerIndex, IntRef firstYear, Spinner spinner, IntRef weekday, TextView textView, boolean select) {
        long dayNumber;

        // The day is read back from the cell's own text, so blank cells and any non-numeric text
        // are skipped.
        if (CalendarState.isNumeric(textView.getText().toString())) {
            int year = displayedYear.element;
            int month = displayedMonth.element;

            int day = Integer.parseInt(textView.getText().toString());
            // Uses the same per-type conversion as getWeekdayIndex, including the dayOffset shift
            // for type 6. The range test therefore works on the same day numbers as the weekday
            // math.
            switch (datePickerActivity.calendarType) {
                case 2:
                    dayNumber = PersianCalendar.gregorianToJd(year, month, day);
                    break;
                case 6:
                    dayNumber = PersianCalendar.islamicToJd(year, month, day, CalendarState.hijriType) - CalendarState.dayOffset;
                    break;
                case 9:
                    dayNumber = CalendarState.persianToJulianDay(year, month, day);
                    break;
                case 19:
                    dayNumber = CalendarState.tabularToJulianDay(year, month, day);
                    break;
                default:
                    dayNumber = 0;
                    break;
            }
            // onCreate passes as bounds the day number of 1000/1/1 from persianToJulianDay and of
            // 9999/12/31 from gregorianToJd.
            if (dayNumber >= minDay && dayNumber <= maxDay) {
                ((TextView) highlighted.element).setBackgroundResource(0);
                ((TextView) highlighted.element).setTextColor(textColor.element);
                textColor.element = textView.getCurrentTextColor();
                // White text on the highlight background.
                textView.setTextColor(Color.WHITE);
                textView.setBackgroundResource(R.mipmap.selected_day);
                // Stored from root so that the next redraw or move clears and recolors this cell.
                highlighted.element = root.findViewById(textView.getId());
                // When select is true, the tapped day is committed as displayed day, selected date and
                // remembered day. The spinner index, weekday and summary text are then refreshed
                // to match.
                if (select) {
                    displayedDay.element = Integer.parseInt(textView.getText().toString());
                    selectedYear.element = displayedYear.element;
                    selectedMonth.element = displayedMonth.element;
                    selectedDay.element = displayedDay.element;
                    // rememberedDay is updated too, so later month changes try to keep this day,
                    // cut to each month's length.
                    rememberedDay.element = displayedDay.element;
                    // Uses the same clamp as refreshCalendar, so the spinner follows the newly
                    // selected year.
                    int yearOffset = (selectedYear.element - firstYear.element);
                    int lastIndex = spinner.getCount() - 1;
                    int clamped = yearOffset < 0 ? 0 : yearOffset;
                    if (yearOffset <= lastIndex) {
                        lastIndex = clamped;
                    }
                    spinnerIndex.element = lastIndex;
                    spinner.setSelection(lastIndex);
                    // The weekday is recomputed from the committed date and feeds the summary
                    // line.
                    weekday.element = getWeekdayIndex(datePickerActivity, selectedYear.element, selectedMonth.element, selectedDay.element);
                    datePickerActivity.getBinding().selectedDateText.setText(formatDateText(datePickerActivity, weekday.element, selectedMonth.element, selectedDay.element));
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        CalendarState.applyFontScaleFix(this);
        // The layout is inflated through inflateInternal and stored in binding. getBinding works
        // only from this point on.
        binding = (DatePickerBinding) ViewDataBinding.inflateInternal(getLayoutInflater(), R.layout.activity_date_picker);
        setContentView(getBinding().getRoot());
        View root = getBinding().getRoot();

        // hide the support action bar
        ActionBar supportActionBar = getSupportActionBar();
        // There may be no action bar.
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        // minYear and maxYear bound the year list, and they are also passed to the year and month
        // navigation listeners.
        IntRef minYear = new IntRef();
        IntRef maxYear = new IntRef();
        // minDay and the next value, named gregorianToJd, are the day-number bounds passed to
        // every highlight call. Dates outside them cannot be highlighted or selected.
        long minDay = CalendarState.persianToJulianDay(1000, 1, 1);
        long gregorianToJd = PersianCalendar.gregorianToJd(9999, 12, 31);
        ObjectRef highlighted = new ObjectRef();

        // day42 starts as the highlighted cell and its own text color is saved as textColor, so
        // the first highlight move gives day42 its color back.
        TextView day42 = getBinding().day42;
        highlighted.element = day42;
        IntRef textColor = new IntRef();
        textColor.element = day42.getCurrentTextColor();
        // openingDate holds state.input. It is parsed below and also handed to the day42 listener.
        ObjectRef openingDate = new ObjectRef();
        DateSelection state = PersianCalendar.state;
        openingDate.element = state.input;

        // These are the year limits per calendar type. A type outside these cases leaves both
        // limits at 0.
        switch (calendarType) {
            case 2:
                minYear.element = 1622;
                maxYear.element = 9999;
                break;
            case 6:
                minYear.element = 1031;
                maxYear.element = 9665;
                break;
            case 9:
            case 19:
                minYear.element = 1000;
                maxYear.element = 9377;
                break;
        }
        // parseDate runs before state.year, state.month and state.day are read on the next lines.
        PersianCalendar.parseDate((String) openingDate.element);
        // The displayed date and the selected date both start out as the opening date.
        IntRef displayedYear = new IntRef();
        displayedYear.element = state.year;
        IntRef displayedMonth = new IntRef();
        displayedMonth.element = state.month;
        IntRef displayedDay = new IntRef();
        displayedDay.element = state.day;
        IntRef selectedYear = new IntRef();
        selectedYear.element = displayedYear.element;
        IntRef selectedMonth = new IntRef();
        selectedMonth.element = displayedMonth.element;
        IntRef selectedDay = new IntRef();
        selectedDay.element = displayedDay.element;
        // The spinner lists yearSpan + 1 years centred on the selected year: 301 years, or 311 for
        // Hijri. Selected 1400 lists 1250..1550. Selected 1050 with a minimum of 1000 becomes
        // 1000..1300. Selected 9300 with a maximum of 9377 becomes 9077..9377. The upper check
        // runs last, so it wins.
        int yearSpan = calendarType == 6 ? 310 : 300;
        IntRef firstYear = new IntRef();
        // With no clamping, the list runs from selected minus span/2 to selected plus span/2. For
        // the Hijri span of 310, selected 1400 gives 1245 to 1555.
        firstYear.element = selectedYear.element - (yearSpan / 2);
        int lastYear = (selectedYear.element + yearSpan) - (yearSpan / 2);
        if (firstYear.element < minYear.element) {
            firstYear.element = minYear.element;
            // Raising the first year keeps the full span by moving the last year up with it.
            lastYear = minYear.element + yearSpan;
        }
        if (lastYear > maxYear.element) {
            // Lowering the first year likewise keeps the full span, ending exactly at maxYear.
            firstYear.element = maxYear.element - yearSpan;
            lastYear = maxYear.element;
        }
        // Adds every year from firstYear to lastYear inclusive as a string. The equality check
        // stops the loop right after lastYear is added.
        List years = new ArrayList();
        int year = firstYear.element;
        if (year <= lastYear) {
            while (true) {
                years.add(String.valueOf(year));

                if (year == lastYear) {
                    break;
                }
                year++;
            }
        }

        // The spinner is looked up from root by the id of the binding's yearSpinner view.
        Spinner spinner = root.findViewById(getBinding().yearSpinner.getId());

        // The adapter lists the years in order, so spinner position p stands for year firstYear
        // plus p.
        spinner.setAdapter(new ArrayAdapter(this, R.layout.spinner_item, years));

        IntRef spinnerIndex = new IntRef();
        // Same clamp as in refreshCalendar: the selected year minus the first listed year, kept
        // within 0..lastIndex.
        int yearOffset = selectedYear.element - firstYear.element;
        int lastIndex = spinner.getCount() - 1;
        int clamped = yearOffset < 0 ? 0 : yearOffset;
        if (yearOffset <= lastIndex) {
            lastIndex = clamped;
        }
        spinnerIndex.element = lastIndex;
        spinner.setSelection(spinnerIndex.element);

        IntRef weekday = new IntRef();
        // The summary is filled here from the opening date. The refreshCalendar call at the end
        // fills it again if that day passes the range check.
        weekday.element = getWeekdayIndex(this, selectedYear.element, selectedMonth.element, selectedDay.element);
        getBinding().selectedDateText.setText(formatDateText(this, weekday.element, selectedMonth.element, selectedDay.element));

        // rememberedDay starts as the opening day. refreshCalendar resets the displayed day from
        // it on every redraw.
        IntRef rememberedDay = new IntRef();
        rememberedDay.element = displayedDay.element;

        // This listener receives only the activity and the displayedMonth holder.
        getBinding().monthText.setOnClickListener(new MonthClickListener(this, displayedMonth));
        // Each day cell listener gets the same holder objects created above, so a change made
        // through one cell is seen by the rest and by refreshCalendar. Only the final int argument
        // differs from cell to cell.
        getBinding().day1.setOnClickListener(new ViewActionListener(this, displayedYear, displayedMonth, minDay, gregorianToJd, highlighted, textColor, root, displayedDay, selectedYear, selectedMonth, selectedDay, rememberedDay, spinnerIndex, firstYear, spinner, weekday, 1));
        getBinding().day2.setOnClickListener(new ViewActionListener(this, displayedYear, displayedMonth, minDay, gregorianToJd, highlighted, textColor, root, displayedDay, selectedYear, selectedMonth, selectedDay, rememberedDay, spinnerIndex, firstYear, spinner, weekday, 13));
        getBinding().day3.setOnClickListener(new ViewActionListener(this, displayedYear, displayedMonth, minDay, gregorianToJd, highlighted, textColor, root, displayedDay, selectedYear, selectedMonth, selectedDay, rememberedDay, spinnerIndex, firstYear, spinner, weekday, 23));
        getBinding().day4.setOnClickListener(new ViewActionListener(this, displayedYear, displayedMonth, minDay, gregorianToJd, highlighted, textColor, root, displayedDay, selectedYear, selectedMonth, selectedDay, rememberedDay, spinnerIndex, firstYear, spinner, weekday, 26));
        getBinding().day5.setOnClickListener(new ViewActionListener(this, displayedYear, displayedMonth, minDay, gregorianToJd, highlighted, textColor, root, displayedDay, selectedYear, selectedMonth, selectedDay, rememberedDay, spinnerIndex, firstYear, spinner, weekday, 27));
        getBinding().day6.setOnClickListener(new ViewActionListener(this, displayedYear, displayedMonth, minDay, gregorianToJd, highlighted, textColor, root, displayedDay, selectedYear, selectedMonth, selectedDay, rememberedDay, spinnerIndex, firstYear, spinner, weekday, 28));
        getBinding().day7.setOnClickListener(new ViewActionListener(this, displayedYear, displayedMonth, minDay, gregorianToJd, highlighted, textColor, root, displayedDay, selectedYear, selectedMonth, selectedDay, rememberedDay, spinnerIndex, firstYear, spinner, weekday, 29));

        // day8, day9 and day13 through day18 get ChangeDayListener instead, with final arguments 0
        // to 7 in that order.
        getBinding().day8.setOnClickListener(new ChangeDayListener(this, displayedYear, displayedMonth, minDay, gregorianToJd, highlighted, textColor, root, displayedDay, selectedYear, selectedMonth, selectedDay, rememberedDay, spinnerIndex, firstYear, spinner, weekday, 0));
        getBinding().day9.setOnClickListener(new ChangeDayListener(this, displayedYear, displayedMonth, minDay, gregorianToJd, highlighted, textColor, root, displayedDay, selectedYear, selectedMonth, selectedDay, rememberedDay, spinnerIndex, firstYear, spinner, weekday, 1));

        getBinding().day10.setOnClickListener(new ViewActionListener(this, displayedYear, displayedMonth, minDay, gregorianToJd, highlighted, textColor, root, displayedDay, selectedYear, selectedMonth, selectedDay, rememberedDay, spinnerIndex, firstYear, spinner, weekday, 10));
        getBinding().day11.setOnClickListener(new ViewActionListener(this, displayedYear, displayedMonth, minDay, gregorianToJd, highlighted, textColor, root, displayedDay, selectedYear, selectedMonth, selectedDay, rememberedDay, spinnerIndex, firstYear, spinner, weekday, 21));
        getBinding().day12.setOnClickListener(new ViewActionListener(this, displayedYear, displayedMonth, minDay, gregorianToJd, highlighted, textColor, root, displayedDay, selectedYear, selectedMonth, selectedDay, rememberedDay, spinnerIndex, firstYear, spinner, weekday, 25));
        getBinding().day13.setOnClickListener(new ChangeDayListener(this, displayedYear, displayedMonth, minDay, gregorianToJd, highlighted, textColor, root, displayedDay, selectedYear, selectedMonth, selectedDay, rememberedDay, spinnerIndex, firstYear, spinner, weekday, 2));
        getBinding().day14.setOnClickListener(new ChangeDayListener(this, displayedYear, displayedMonth, minDay, gregorianToJd, highlighted, textColor, root, displayedDay, selectedYear, selectedMonth, selectedDay, rememberedDay, spinnerIndex, firstYear, spinner, weekday, 3));
        getBinding().day15.setOnClickListener(new ChangeDayListener(this, displayedYear, displayedMonth, minDay, gregorianToJd, highlighted, textColor, root, displayedDay, selectedYear, selectedMonth, selectedDay, rememberedDay, spinnerIndex, firstYear, spinner, weekday, 4));
        getBinding().day16.setOnClickListener(new ChangeDayListener(this, displayedYear, displayedMonth, minDay, gregorianToJd, highlighted, textColor, root, displayedDay, selectedYear, selectedMonth, selectedDay, rememberedDay, spinnerIndex, firstYear, spinner, weekday, 5));
        getBinding().day17.setOnClickListener(new ChangeDayListener(this, displayedYear, displayedMonth, minDay, gregorianToJd, highlighted, textColor, root, displayedDay, selectedYear, selectedMonth, selectedDay, rememberedDay, spinnerIndex, firstYear, spinner, weekday, 6));
        getBinding().day18.setOnClickListener(new ChangeDayListener(this, displayedYear, displayedMonth, minDay, gregorianToJd, highlighted, textColor, root, displayedDay, selectedYear, selectedMonth, selectedDay, rememberedDay, spinnerIndex, firstYear, spinner, weekday, 7));

        getBinding().day19.setOnClickListener(new ViewActionListener(this, displayedYear, displayedMonth, minDay, gregorianToJd, highlighted, textColor, root, displayedDay, selectedYear, selectedMonth, selectedDay, rememberedDay, spinnerIndex, firstYear, spinner, weekday, 0));
        getBinding().day20.setOnClickListener(new ViewActionListener(this, displayedYear, displayedMonth, minDay, gregorianToJd, highlighted, textColor, root, displayedDay, selectedYear, selectedMonth, selectedDay, rememberedDay, spinnerIndex, firstYear, spinner, weekday, 2));
        getBinding().day21.setOnClickListener(new ViewActionListener(this, displayedYear, displayedMonth, minDay, gregorianToJd, highlighted, textColor, root, displayedDay, selectedYear, selectedMonth, selectedDay, rememberedDay, spinnerIndex, firstYear, spinner, weekday, 3));
        getBinding().day22.setOnClickListener(new ViewActionListener(this, displayedYear, displayedMonth, minDay, gregorianToJd, highlighted, textColor, root, displayedDay, selectedYear, selectedMonth, selectedDay, rememberedDay, spinnerIndex, firstYear, spinner, weekday, 4));
        getBinding().day23.setOnClickListener(new ViewActionListener(this, displayedYear, displayedMonth, minDay, gregorianToJd, highlighted, textColor, root, displayedDay, selectedYear, selectedMonth, selectedDay, rememberedDay, spinnerIndex, firstYear, spinner, weekday, 5));
        getBinding().day24.setOnClickListener(new ViewActionListener(this, displayedYear, displayedMonth, minDay, gregorianToJd, highlighted, textColor, root, displayedDay, selectedYear, selectedMonth, selectedDay, rememberedDay, spinnerIndex, firstYear, spinner, weekday, 6));
        getBinding().day25.setOnClickListener(new ViewActionListener(this, displayedYear, displayedMonth, minDay, gregorianToJd, highlighted, textColor, root, displayedDay, selectedYear, selectedMonth, selectedDay, rememberedDay, spinnerIndex, firstYear, spinner, weekday, 7));
        getBinding().day26.setOnClickListener(new ViewActionListener(this, displayedYear, displayedMonth, minDay, gregorianToJd, highlighted, textColor, root, displayedDay, selectedYear, selectedMonth, selectedDay, rememberedDay, spinnerIndex, firstYear, spinner, weekday, 8));
        getBinding().day27.setOnClickListener(new ViewActionListener(this, displayedYear, displayedMonth, minDay, gregorianToJd, highlighted, textColor, root, displayedDay, selectedYear, selectedMonth, selectedDay, rememberedDay, spinnerIndex, firstYear, spinner, weekday, 9));
        getBinding().day28.setOnClickListener(new ViewActionListener(this, displayedYear, displayedMonth, minDay, gregorianToJd, highlighted, textColor, root, displayedDay, selectedYear, selectedMonth, selectedDay, rememberedDay, spinnerIndex, firstYear, spinner, weekday, 11));
        getBinding().day29.setOnClickListener(new ViewActionListener(this, displayedYear, displayedMonth, minDay, gregorianToJd, highlighted, textColor, root, displayedDay, selectedYear, selectedMonth, selectedDay, rememberedDay, spinnerIndex, firstYear, spinner, weekday, 12));
        getBinding().day30.setOnClickListener(new ViewActionListener(this, displayedYear, displayedMonth, minDay, gregorianToJd, highlighted, textColor, root, displayedDay, selectedYear, selectedMonth, selectedDay, rememberedDay, spinnerIndex, firstYear, spinner, weekday, 14));
        getBinding().day31.setOnClickListener(new ViewActionListener(this, displayedYear, displayedMonth, minDay, gregorianToJd, highlighted, textColor, root, displayedDay, selectedYear, selectedMonth, selectedDay, rememberedDay, spinnerIndex, firstYear, spinner, weekday, 15));
        getBinding().day32.setOnClickListener(new ViewActionListener(this, displayedYear, displayedMonth, minDay, gregorianToJd, highlighted, textColor, root, displayedDay, selectedYear, selectedMonth, selectedDay, rememberedDay, spinnerIndex, firstYear, spinner, weekday, 16));
        getBinding().day33.setOnClickListener(new ViewActionListener(this, displayedYear, displayedMonth, minDay, gregorianToJd, highlighted, textColor, root, displayedDay, selectedYear, selectedMonth, selectedDay, rememberedDay, spinnerIndex, firstYear, spinner, weekday, 17));
        getBinding().day34.setOnClickListener(new ViewActionListener(this, displayedYear, displayedMonth, minDay, gregorianToJd, highlighted, textColor, root, displayedDay, selectedYear, selectedMonth, selectedDay, rememberedDay, spinnerIndex, firstYear, spinner, weekday, 18));
        getBinding().day35.setOnClickListener(new ViewActionListener(this, displayedYear, displayedMonth, minDay, gregorianToJd, highlighted, textColor, root, displayedDay, selectedYear, selectedMonth, selectedDay, rememberedDay, spinnerIndex, firstYear, spinner, weekday, 19));
        getBinding().day36.setOnClickListener(new ViewActionListener(this, displayedYear, displayedMonth, minDay, gregorianToJd, highlighted, textColor, root, displayedDay, selectedYear, selectedMonth, selectedDay, rememberedDay, spinnerIndex, firstYear, spinner, weekday, 20));
        getBinding().day37.setOnClickListener(new ViewActionListener(this, displayedYear, displayedMonth, minDay, gregorianToJd, highlighted, textColor, root, displayedDay, selectedYear, selectedMonth, selectedDay, rememberedDay, spinnerIndex, firstYear, spinner, weekday, 22));

        // These NavigationListener constructors take their holders in different orders. Year
        // buttons get a year bound (minYear or maxYear) in second place. Month buttons get the
        // month first.
        getBinding().day42.setOnClickListener(new NavigationListener(displayedYear, displayedMonth, displayedDay, this, openingDate, rememberedDay, highlighted, spinnerIndex, selectedYear, firstYear, spinner, root, minDay, gregorianToJd, textColor, selectedMonth, selectedDay, weekday));
        getBinding().previousYearButton.setOnClickListener(new NavigationListener(displayedYear, minYear, displayedMonth, displayedDay, rememberedDay, highlighted, spinnerIndex, selectedYear, firstYear, spinner, this, root, minDay, gregorianToJd, textColor, selectedMonth, selectedDay, weekday, 0));
        getBinding().nextYearButton.setOnClickListener(new NavigationListener(displayedYear, maxYear, displayedMonth, displayedDay, rememberedDay, highlighted, spinnerIndex, selectedYear, firstYear, spinner, this, root, minDay, gregorianToJd, textColor, selectedMonth, selectedDay, weekday, 1));
        getBinding().previousMonthButton.setOnClickListener(new NavigationListener(displayedMonth, displayedYear, minYear, displayedDay, rememberedDay, highlighted, spinnerIndex, selectedYear, firstYear, spinner, this, root, minDay, gregorianToJd, textColor, selectedMonth, selectedDay, weekday, 2));
        getBinding().nextMonthButton.setOnClickListener(new NavigationListener(displayedMonth, displayedYear, maxYear, displayedDay, rememberedDay, highlighted, spinnerIndex, selectedYear, firstYear, spinner, this, root, minDay, gregorianToJd, textColor, selectedMonth, selectedDay, weekday, 3));
        // The summary text and the year spinner both receive the full set of holders plus the
        // day-number bounds.
        getBinding().selectedDateText.setOnClickListener(new ViewActionListener(minDay, gregorianToJd, root, spinner, this, displayedYear, selectedYear, displayedMonth, selectedMonth, displayedDay, selectedDay, rememberedDay, spinnerIndex, firstYear, textColor, weekday, highlighted));
        // Confirm receives only the selected year, month and day holders. It therefore sees the
        // last committed selection, not the month being shown.
        getBinding().confirmButton.setOnClickListener(new DateSelectListener(selectedYear, selectedMonth, selectedDay, this));
        getBinding().cancelButton.setOnClickListener(new ClickListener(this, 12));
        spinner.setOnItemSelectedListener(new SpinnerSelectListener(minDay, gregorianToJd, root, spinner, this, selectedYear, displayedYear, displayedMonth, selectedMonth, displayedDay, selectedDay, weekday, rememberedDay, spinnerIndex, firstYear, textColor, highlighted));
        // The first draw runs with select true, so the starting day is committed as the selected date
        // and the summary text is filled.
        refreshCalendar(displayedYear, displayedMonth, displayedDay, rememberedDay, highlighted, spinnerIndex, selectedYear, firstYear, spinner, this, root, minDay, gregorianToJd, textColor, selectedMonth, selectedDay, weekday, true);
    }

    /**
     * Returns binding, or throws an UninitializedPropertyAccessException naming binding when
     * onCreate has not yet assigned it.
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
