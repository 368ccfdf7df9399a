/*
 * Shows one day in four calendars side by side and keeps them in step through a single shared day
 * number, CalendarState.currentDate. onCreate loads the stored defaults, or seeds them on first
 * use, then sets the Hijri offset and the date limits and attaches a CalendarClickListener to each
 * view. onResume takes in any date handed back by the picker, rebuilds currentDate, redraws the
 * labels with updateDateViews and re-applies the active mode. updateDateViews writes the four date
 * labels first and then parses them back to build the weekday, month and year lines, so anything
 * that reads the day later, such as getDisplayedDay, depends on that label text. Shared state
 * lives in static CalendarState fields (mode, language, dayOffset, hijriType, selectedDay), which
 * the mode methods, the menu code and the listeners all read.
 */
package com.renbelix.iraniancal;

import base.BaseActivity;
import base.LanguageOption;

import app.calendar.listeners.CalendarClickListener;
import app.calendar.listeners.CalendarDbHelper;
import app.calendar.listeners.CalendarState;
import app.calendar.listeners.DateSelection;
import app.calendar.listeners.DefaultsRecord;
import app.calendar.listeners.PersianCalendar;

import util.DateTextUtils;

import kotlin.text.StringsKt;

import app.ui.binding.FormBindingBase;

import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.ViewDataBinding;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Locale;

public final class Main2Activity extends BaseActivity {
   /**
    * Assigned in onCreate. Every other method here reaches the views through it, so they rely on
    * onCreate having run first.
    */
   public FormBindingBase binding;
   /**
    * minYear and maxYear are written only by applyYearRange. A mode outside 2, 6, 9 and 19 leaves
    * both at their previous values.
    */
   public int minYear;
   public int maxYear;

   /**
    * Dispatches on the shared CalendarState.mode to the month-length routine of the active
    * calendar, using the same mode codes as the rest of this class. Any other mode returns 0
    * instead of failing, so a caller must treat 0 as "no active calendar".
    */
   public static final int monthLength(int year, int month) {
      int mode = CalendarState.mode;
      if (mode == 2) {
         return CalendarState.gregorianMonthLength(year, month);
      }
      if (mode == 6) {
         return CalendarState.islamicMonthLength(year, month);
      }
      if (mode == 9) {
         return CalendarState.birashkMonthLength(year, month);
      }
      if (mode == 19) {
         return CalendarState.jalaliMonthLength(year, month);
      }
      return 0;
   }

   /**
    * The order matters here. currentDate must be set before updateDateViews, and the labels must be
    * rewritten before getDisplayedDay, because that method parses the day back out of the label
    * text.
    */
   public final void setToday() {
      LocalDate localDate = LocalDate.now();
      // LocalDate.now reads the device clock in the default time zone. The Gregorian year, month
      // and day are then turned into the shared day number.
      CalendarState.currentDate = PersianCalendar.gregorianToJd(localDate.getYear(), localDate.getMonthValue(), localDate.getDayOfMonth());
      this.updateDateViews();
      CalendarState.selectedDay = this.getDisplayedDay();
   }

   /**
    * Startup runs in this order: inflate and show the layout, open the database, make sure a
    * Defaults row exists, copy its values into CalendarState, do the one-time first-launch work,
    * set the date limits and attach the click listeners. Later steps read state that earlier steps
    * fill in.
    */
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      CalendarState.applyFontScaleFix(this);
      LayoutInflater layoutInflater = this.getLayoutInflater();
      this.binding = (FormBindingBase) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_main2);
      this.setContentView(this.binding.getRoot());
      // dbHelper must be assigned before the next line, because getDbHelper hands this helper back
      // to loadDefaults.
      CalendarState.dbHelper = new CalendarDbHelper(this, "JulianCal.db", null, 3);
      ArrayList records = CalendarState.getDbHelper().loadDefaults();
      // An empty Defaults result means the table has no row yet. One row is inserted with the
      // default language and starting values, and the list is reloaded, so records.get(0) below
      // cannot hit an empty list.
      if (records.size() == 0) {
         SQLiteOpenHelper helper = CalendarState.getDbHelper();
         int defaultLanguage = CalendarState.getDefaultLanguage();
         SQLiteDatabase db = helper.getWritableDatabase();
         ContentValues values = new ContentValues();
         values.put("Lan", Integer.valueOf(defaultLanguage));
         values.put("HTp", Integer.valueOf(0));
         values.put("HAd", Integer.valueOf(3));
         values.put("FDW", Integer.valueOf(1));
         db.insert("Defaults", null, values);
         records = CalendarState.getDbHelper().loadDefaults();
      }

      CalendarState.setDefaults((DefaultsRecord) records.get(0));
      DefaultsRecord defaults = CalendarState.defaults;
      CalendarState.hijriType = defaults.hijriType;
      CalendarState.weekStart = defaults.firstDayOfWeek;
      int storedOffset = defaults.storedOffset;
      // the Hijri day offset is kept within -3..3
      int offset = storedOffset - 3;
      if (offset < -3) {
         offset = -3;
      } else if (offset > 3) {
         offset = 3;
      }
      CalendarState.dayOffset = offset;
      // launchCount is a static field, so it outlives the activity object and counts every
      // onCreate in the process. Only the first one opens StartupActivity, sets the language and
      // labels, and jumps to today. A later onCreate, for example after the activity is recreated,
      // keeps the existing currentDate. Choosing Exit resets the count to 0.
      if (++CalendarState.launchCount == 1) {
         this.startActivity(new Intent(this, StartupActivity.class));
         CalendarState.language = CalendarState.languageCode(CalendarState.getLanguageIndex());
         this.applyLocaleAndLabels();
         this.setToday();
      }

      // These limits are set on every onCreate. minDate is the first day of Persian year 1000 and
      // maxDate is the last Gregorian day of 9999, which match the lowest year for modes 9 and 19
      // and the highest year for mode 2 in applyYearRange.
      CalendarState.minDate = CalendarState.persianToJulianDay(1000, 1, 1);
      CalendarState.maxDate = PersianCalendar.gregorianToJd(9999, 12, 31);
      // The range comes from whatever CalendarState.mode currently holds, so a mode set earlier in
      // the process carries over into minYear and maxYear.
      this.applyYearRange();
      // Each listener gets this activity and an integer code, and the code is the only thing that
      // tells the listeners apart. Each of the codes 0 to 26 appears exactly once below, so moving
      // a code to another view changes what that view does.
      this.binding.btnNavMenu.setOnClickListener(new CalendarClickListener(this, 10));
      this.binding.btnNavBack.setOnClickListener(new CalendarClickListener(this, 2));
      this.binding.btnNavForward.setOnClickListener(new CalendarClickListener(this, 11));
      this.binding.btnNavHome.setOnClickListener(new CalendarClickListener(this, 12));
      this.binding.labelFooter.setOnClickListener(new CalendarClickListener(this, 13));
      this.binding.labelEmail.setOnClickListener(new CalendarClickListener(this, 14));
      this.binding.labelAddress.setOnClickListener(new CalendarClickListener(this, 15));
      this.binding.labelError.setOnClickListener(new CalendarClickListener(this, 16));
      this.binding.labelTitle.setOnClickListener(new CalendarClickListener(this, 17));
      this.binding.labelSubtitle.setOnClickListener(new CalendarClickListener(this, 18));
      this.binding.labelWarning.setOnClickListener(new CalendarClickListener(this, 19));
      this.binding.labelHint.setOnClickListener(new CalendarClickListener(this, 20));
      this.binding.labelSummary.setOnClickListener(new CalendarClickListener(this, 21));
      this.binding.labelInfo.setOnClickListener(new CalendarClickListener(this, 22));
      this.binding.labelName.setOnClickListener(new CalendarClickListener(this, 23));
      this.binding.labelPhone.setOnClickListener(new CalendarClickListener(this, 24));
      this.binding.btnConfirm.setOnClickListener(new CalendarClickListener(this, 25));
      this.binding.btnCancel.setOnClickListener(new CalendarClickListener(this, 26));
      this.binding.btnPrevious.setOnClickListener(new CalendarClickListener(this, 0));
      this.binding.btnNext.setOnClickListener(new CalendarClickListener(this, 1));
      this.binding.btnSave.setOnClickListener(new CalendarClickListener(this, 3));
      this.binding.btnDelete.setOnClickListener(new CalendarClickListener(this, 4));
      this.binding.btnSkip.setOnClickListener(new CalendarClickListener(this, 5));
      this.binding.btnDone.setOnClickListener(new CalendarClickListener(this, 6));
      this.binding.labelNotes.setOnClickListener(new CalendarClickListener(this, 7));
      this.binding.btnEdit.setOnClickListener(new CalendarClickListener(this, 8));
      this.binding.btnShare.setOnClickListener(new CalendarClickListener(this, 9));
   }

   @Override
   public final boolean onCreateOptionsMenu(Menu menu) {
      this.getMenuInflater().inflate(R.menu.menu_main2, menu);
      // Three title sets are kept in the same order as the seven items retitled below: options,
      // next screen, share, rate, other apps, about and exit. Language "ar" picks the first array,
      // "fa" the second, and any other code the English one.
      String[] ar = new String[]{"\u0627\u0644\u0636\u0628\u0637 *", "\u0646\u0645\u0648\u0630\u062c \u0622\u062e\u0631",
              "\u0645\u0634\u0627\u0631\u0643\u0629 \u0627\u0644\u062a\u0637\u0628\u064a\u0642",
              "\u062a\u0642\u064a\u064a\u0645 \u0627\u0644\u062a\u0637\u0628\u064a\u0642",
              "\u062a\u0637\u0628\u064a\u0642\u0627\u062a \u0623\u062e\u0631\u0649",
              "\u0639\u0646 \u0627\u0644\u062a\u0637\u0628\u064a\u0642", "\u062e\u0631\u0648\u062c"};
      String[] fa = new String[]{"\u0628\u0631\u0646\u0627\u0645\u0647 *", "\u0641\u0631\u0645 \u062f\u06cc\u06af\u0631",
              "\u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc \u0628\u0631\u0646\u0627\u0645\u0647",
              "\u0627\u0631\u0632\u06cc\u0627\u0628\u06cc \u0628\u0631\u0646\u0627\u0645\u0647",
              "\u0628\u0631\u0646\u0627\u0645\u0647 \u0647\u0627\u06cc \u062f\u06cc\u06af\u0631",
              "\u062f\u0631\u0628\u0627\u0631\u0647 \u0628\u0631\u0646\u0627\u0645\u0647", "\u062e\u0631\u0648\u062c"};
      String[] en = new String[]{"Settings *", "Other form", "App share", "App rating", "Other apps", "About app", "Exit"};
      String[] titles = ar;
      String language = CalendarState.language;
      if (!language.equals("ar")) {
         if (language.equals("fa")) {
            titles = fa;
         } else {
            titles = en;
         }
      }

      // Each item is looked up by id and retitled only if the menu and that item exist. A missing
      // item is skipped, and the other items are still retitled.
      if (menu != null) {
         MenuItem optionsItem = menu.findItem(R.id.menu_options);
         if (optionsItem != null) {
            optionsItem.setTitle(titles[0]);
         }
      }

      if (menu != null) {
         MenuItem nextScreenItem = menu.findItem(R.id.menu_nextscr);
         if (nextScreenItem != null) {
            nextScreenItem.setTitle(titles[1]);
         }
      }

      if (menu != null) {
         MenuItem shareItem = menu.findItem(R.id.menu_App_Share);
         if (shareItem != null) {
            shareItem.setTitle(titles[2]);
         }
      }

      if (menu != null) {
         MenuItem rateItem = menu.findItem(R.id.menu_App_Rate);
         if (rateItem != null) {
            rateItem.setTitle(titles[3]);
         }
      }

      if (menu != null) {
         MenuItem otherAppsItem = menu.findItem(R.id.menu_Other_Apps);
         if (otherAppsItem != null) {
            otherAppsItem.setTitle(titles[4]);
         }
      }

      if (menu != null) {
         MenuItem aboutItem = menu.findItem(R.id.menu_About_App);
         if (aboutItem != null) {
            aboutItem.setTitle(titles[5]);
         }
      }

      if (menu != null) {
         MenuItem exitItem = menu.findItem(R.id.menu_Exit);
         if (exitItem != null) {
            exitItem.setTitle(titles[6]);
         }
      }

      return super.onCreateOptionsMenu(menu);
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      // Known item ids either start another screen or send an intent and return true. Any other id
      // is passed to super.
      int itemId = item.getItemId();
      if (itemId == R.id.menu_options) {
         this.startActivity(new Intent(this, SettingsActivity.class));
         return true;
      }
      if (itemId == R.id.menu_nextscr) {
         this.startActivity(new Intent(this, Main1Activity.class));
         return true;
      }
      if (itemId == R.id.menu_App_Share) {
         // The share body is chosen by CalendarState.language. A store-listing address built from
         // this package name and the language code is then appended, and the text is sent as plain
         // text through a chooser.
         String shareText;
         if ("ar".equals(CalendarState.language)) {
            shareText = "\u062a\u0637\u0628\u064a\u0642 \u0627\u0644\u062a\u0642\u0648\u064a\u0645 \u0627\u0644\u0625\u064a\u0631\u0627\u0646\u064a \u0644\u0644\u0623\u0646\u062f\u0631\u0648\u064a\u062f\n\u0628\u0631\u0645\u062c\u0629 (Sample Dev)\n\n\u0645\u062d\u0648\u0644 \u0628\u064a\u0646 \u062b\u0644\u0627\u062b\u0629 \u062a\u0642\u0627\u0648\u064a\u0645:\n\u2022 \u0627\u0644\u062a\u0642\u0648\u064a\u0645 \u0627\u0644\u0625\u064a\u0631\u0627\u0646\u064a \u0627\u0644\u0634\u0645\u0633\u064a.\n\u2022 \u0627\u0644\u062a\u0642\u0648\u064a\u0645 \u0627\u0644\u0647\u062c\u0631\u064a \u0627\u0644\u0642\u0645\u0631\u064a.\n\u2022 \u0627\u0644\u062a\u0642\u0648\u064a\u0645 \u0627\u0644\u0645\u064a\u0644\u0627\u062f\u064a \u0627\u0644\u062c\u0631\u064a\u062c\u0648\u0631\u064a.\n";
         } else if ("fa".equals(CalendarState.language)) {
            shareText = "\u0628\u0631\u0646\u0627\u0645\u0647 \u062a\u0642\u0648\u06cc\u0645 \u0627\u06cc\u0631\u0627\u0646\u06cc \u0628\u0631\u0627\u06cc \u0627\u0646\u062f\u0631\u0648\u06cc\u062f\n\u0628\u0631\u0646\u0627\u0645\u0647 \u0646\u0648\u06cc\u0633\u06cc (Sample Dev)\n\n\u062a\u0628\u062f\u06cc\u0644 \u0628\u06cc\u0646 \u0633\u0647 \u062a\u0642\u0648\u06cc\u0645:\n\u2022 \u062a\u0642\u0648\u06cc\u0645 \u062e\u0648\u0631\u0634\u06cc\u062f\u06cc \u0627\u06cc\u0631\u0627\u0646\u06cc.\n\u2022 \u062a\u0642\u0648\u06cc\u0645 \u0647\u062c\u0631\u06cc \u0642\u0645\u0631\u06cc.\n\u062a\u0642\u0648\u06cc\u0645 \u0645\u06cc\u0644\u0627\u062f\u06cc.\n";
         } else {
            shareText = "Iranian calendar app for Android\nDesigned by (Sample Dev)\n\nConvertor among three calendars:\n\u2022 Iranian solar calendar.\n\u2022 Hijri Lunar calendar.\n\u2022 Gregorian calendar.\n";
         }

         shareText = shareText + "\nhttps://play.google.com/store/apps/details?id=" + this.getPackageName() + "&hl=" + CalendarState.language;
         Intent shareIntent = new Intent("android.intent.action.SEND");
         shareIntent.setType("text/plain");
         shareIntent.putExtra("android.intent.extra.TEXT", shareText);
         this.startActivity(Intent.createChooser(shareIntent, "Share using"));
         return true;
      }
      if (itemId == R.id.menu_App_Rate) {
         // Opens the same store-listing address that the share text carries, through an
         // ACTION_VIEW intent.
         String rateUrl = "https://play.google.com/store/apps/details?id=" + this.getPackageName() + "&hl=" + CalendarState.language;
         this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(rateUrl)));
         return true;
      }
      if (itemId == R.id.menu_Other_Apps) {
         String otherAppsUrl = "https://play.google.com/store/apps/developer?id=SampleDev&hl=" + CalendarState.language;
         this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(otherAppsUrl)));
         return true;
      }
      if (itemId == R.id.menu_About_App) {
         this.startActivity(new Intent(this, AboutActivity.class));
         return true;
      }
      // Only the Exit item gets past this check.
      if (itemId != R.id.menu_Exit) {
         return super.onOptionsItemSelected(item);
      }
      // Resetting the count makes a later onCreate in the same process count as a first launch
      // again, which reopens StartupActivity and resets the date to today.
      CalendarState.launchCount = 0;

      // The task is removed and the process is stopped. The finally block calls finish on any path
      // that leaves the try block.
      try {
         this.finishAndRemoveTask();
         System.exit(0);
         throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
      } finally {
         this.finish();
      }
   }

   @Override
   public final void onResume() {
      super.onResume();
      // The language is worked out again from the stored index on every resume instead of being
      // kept from onCreate.
      CalendarState.language = CalendarState.languageCode(CalendarState.getLanguageIndex());
      // A locale is applied only when the stored index differs from the default one. Index 0, 1
      // and 2 map to FIRST, SECOND and THIRD, and any other index falls back to SECOND.
      if (CalendarState.getLanguageIndex() != CalendarState.getDefaultLanguage()) {
         int languageIndex = CalendarState.getLanguageIndex();
         if (languageIndex == 0) {
            this.applyLocale(LanguageOption.FIRST.getValue());
         } else if (languageIndex == 1) {
            this.applyLocale(LanguageOption.SECOND.getValue());
         } else if (languageIndex == 2) {
            this.applyLocale(LanguageOption.THIRD.getValue());
         } else {
            this.applyLocale(LanguageOption.SECOND.getValue());
         }
      }

      // Rewrites the labels for the current language. invalidateOptionsMenu then makes the system
      // call onCreateOptionsMenu again, so the menu titles follow the same language.
      this.applyLocaleAndLabels();
      this.invalidateOptionsMenu();
      DateSelection state = PersianCalendar.state;
      String date;
      // The key "DatePicker" marks a date handed back by the picker in the calendar given by
      // state.calendarType. Non-Gregorian picks are first turned into a day number and then into Gregorian
      // text, so the code below only ever parses a Gregorian date.
      if ("DatePicker".equals(state.key)) {
         // A Hijri pick has dayOffset subtracted, which undoes the offset that updateDateViews
         // adds. With an offset of 1, a pick whose day number is N sets currentDate to N - 1, and
         // the Hijri label then shows N - 1 + 1 = N, the date the user picked.
         int pickerMode = state.calendarType;
         String picked;
         if (pickerMode == 2) {
            picked = state.input;
         } else if (pickerMode == 6) {
            picked = PersianCalendar.formatDayNumber(PersianCalendar.islamicToJd(state.year, state.month, state.day, CalendarState.hijriType) - CalendarState.dayOffset);
         } else if (pickerMode == 9) {
            picked = PersianCalendar.formatDayNumber(CalendarState.persianToJulianDay(state.year, state.month, state.day));
         } else if (pickerMode == 19) {
            picked = PersianCalendar.formatDayNumber(CalendarState.tabularToJulianDay(state.year, state.month, state.day));
         } else {
            picked = "";
         }

         // The converted text is cut to ten characters and reordered, shown in labelInfo, and
         // parsed into the state fields. The key and type are then reset, so a later resume does
         // not apply the same pick again.
         date = PersianCalendar.reorderDate(CalendarState.takeLeft(10, picked));
         this.binding.labelInfo.setText(PersianCalendar.normalizeDate(date, CalendarState.language));
         state.key = "txtCal3Date";
         state.calendarType = 2;
         PersianCalendar.parseDate(date);
      } else {
         date = "";
      }

      // Whenever no picked date exists, currentDate's Gregorian date is parsed into state instead. This
      // ensures state.year, state.month and state.day are always filled before they are read
      // below.
      if (date.equals("")) {
         String todayDate = PersianCalendar.reorderDate(PersianCalendar.formatDayNumber(CalendarState.currentDate));
         state.key = "txtCal3Date";
         state.calendarType = 2;
         PersianCalendar.parseDate(todayDate);
      }

      // currentDate is rebuilt from the Gregorian fields in state. After this line it holds either the
      // date just picked or the previous currentDate, and updateDateViews derives every label from it.
      CalendarState.currentDate = PersianCalendar.gregorianToJd(state.year, state.month, state.day);
      this.updateDateViews();
      // This must run after updateDateViews, because getDisplayedDay reads the label that call has
      // just written.
      CalendarState.selectedDay = this.getDisplayedDay();
      // The highlight and year range for the active mode are re-applied. This must follow
      // updateDateViews because each applyMode method re-reads the displayed day.
      int mode = CalendarState.mode;
      if (mode == 2) {
         this.applyGregorianMode();
      } else if (mode == 6) {
         this.applyHijriMode();
      } else if (mode == 9) {
         this.applyBirashkMode();
      } else if (mode == 19) {
         this.applyJalaliMode();
      }
   }

   /**
    * Birashk mode highlights its date, name and info labels in blue and turns all the other labels
    * black. The mode must be set before applyYearRange and getDisplayedDay, which both branch on
    * it.
    */
   public final void applyBirashkMode() {
      CalendarState.mode = 9;
      this.applyYearRange();
      CalendarState.selectedDay = this.getDisplayedDay();
      int blueText = this.getResources().getColor(R.color.colorBlue1);
      int blackText = this.getResources().getColor(R.color.colorBlack1);
      this.binding.labelFooter.setTextColor(blackText);
      this.binding.labelEmail.setTextColor(blackText);
      this.binding.labelAddress.setTextColor(blackText);
      this.binding.labelError.setTextColor(blueText);
      this.binding.labelTitle.setTextColor(blueText);
      this.binding.labelSubtitle.setTextColor(blueText);
      this.binding.labelWarning.setTextColor(blackText);
      this.binding.labelHint.setTextColor(blackText);
      this.binding.labelSummary.setTextColor(blackText);
      this.binding.labelInfo.setTextColor(blackText);
      this.binding.labelName.setTextColor(blackText);
      this.binding.labelPhone.setTextColor(blackText);
   }

   /**
    * Follows the same steps as applyBirashkMode, with mode 6. It highlights labelWarning,
    * labelHint and labelSummary in blue. All twelve labels are set, so the highlight from the
    * previous mode is cleared.
    */
   public final void applyHijriMode() {
      CalendarState.mode = 6;
      this.applyYearRange();
      CalendarState.selectedDay = this.getDisplayedDay();
      int blueText = this.getResources().getColor(R.color.colorBlue1);
      int blackText = this.getResources().getColor(R.color.colorBlack1);
      this.binding.labelFooter.setTextColor(blackText);
      this.binding.labelEmail.setTextColor(blackText);
      this.binding.labelAddress.setTextColor(blackText);
      this.binding.labelError.setTextColor(blackText);
      this.binding.labelTitle.setTextColor(blackText);
      this.binding.labelSubtitle.setTextColor(blackText);
      this.binding.labelWarning.setTextColor(blueText);
      this.binding.labelHint.setTextColor(blueText);
      this.binding.labelSummary.setTextColor(blueText);
      this.binding.labelInfo.setTextColor(blackText);
      this.binding.labelName.setTextColor(blackText);
      this.binding.labelPhone.setTextColor(blackText);
   }

   /**
    * Mode 2 highlights labelInfo, labelName and labelPhone, the labels that updateDateViews fills
    * with the Gregorian date, name and month line. The other nine labels turn black.
    */
   public final void applyGregorianMode() {
      CalendarState.mode = 2;
      this.applyYearRange();
      CalendarState.selectedDay = this.getDisplayedDay();
      int blueText = this.getResources().getColor(R.color.colorBlue1);
      int blackText = this.getResources().getColor(R.color.colorBlack1);
      this.binding.labelFooter.setTextColor(blackText);
      this.binding.labelEmail.setTextColor(blackText);
      this.binding.labelAddress.setTextColor(blackText);
      this.binding.labelError.setTextColor(blackText);
      this.binding.labelTitle.setTextColor(blackText);
      this.binding.labelSubtitle.setTextColor(blackText);
      this.binding.labelWarning.setTextColor(blackText);
      this.binding.labelHint.setTextColor(blackText);
      this.binding.labelSummary.setTextColor(blackText);
      this.binding.labelInfo.setTextColor(blueText);
      this.binding.labelName.setTextColor(blueText);
      this.binding.labelPhone.setTextColor(blueText);
   }

   /**
    * Mode 19 highlights labelFooter, labelEmail and labelAddress, the labels whose date and month
    * line updateDateViews builds from the Jalali values. The other nine labels turn black.
    */
   public final void applyJalaliMode() {
      CalendarState.mode = 19;
      this.applyYearRange();
      CalendarState.selectedDay = this.getDisplayedDay();
      int blueText = this.getResources().getColor(R.color.colorBlue1);
      int blackText = this.getResources().getColor(R.color.colorBlack1);
      this.binding.labelFooter.setTextColor(blueText);
      this.binding.labelEmail.setTextColor(blueText);
      this.binding.labelAddress.setTextColor(blueText);
      this.binding.labelError.setTextColor(blackText);
      this.binding.labelTitle.setTextColor(blackText);
      this.binding.labelSubtitle.setTextColor(blackText);
      this.binding.labelWarning.setTextColor(blackText);
      this.binding.labelHint.setTextColor(blackText);
      this.binding.labelSummary.setTextColor(blackText);
      this.binding.labelInfo.setTextColor(blackText);
      this.binding.labelName.setTextColor(blackText);
      this.binding.labelPhone.setTextColor(blackText);
   }

   /**
    * This reads the day back from the date label of the active calendar rather than from a stored
    * field, so it reflects whatever updateDateViews last wrote. Any other mode parses "0" and
    * returns 0. Label text that does not reduce to digits makes Integer.parseInt throw
    * NumberFormatException.
    */
   public final int getDisplayedDay() {
      int mode = CalendarState.mode;
      String value;
      // The label read for each mode is the first label that mode's apply method highlights: 2
      // reads labelInfo, 6 reads labelWarning, 9 reads labelError and 19 reads labelFooter. The
      // day value is taken from the reformatted text through takeLeft(2, ...).
      if (mode == 2) {
         value = CalendarState.takeLeft(2, PersianCalendar.reformatDate(this.binding.labelInfo.getText().toString()));
      } else if (mode == 6) {
         value = CalendarState.takeLeft(2, PersianCalendar.reformatDate(this.binding.labelWarning.getText().toString()));
      } else if (mode == 9) {
         value = CalendarState.takeLeft(2, PersianCalendar.reformatDate(this.binding.labelError.getText().toString()));
      } else if (mode == 19) {
         value = CalendarState.takeLeft(2, PersianCalendar.reformatDate(this.binding.labelFooter.getText().toString()));
      } else {
         value = "0";
      }

      return Integer.parseInt(value);
   }

   /**
    * Sets the allowed year range for the active calendar. Mode 2 gives 1621 to 9999, mode 6 gives
    * 1030 to 9666, and modes 9 and 19 share 1000 to 9378.
    */
   public final void applyYearRange() {
      int mode = CalendarState.mode;
      if (mode == 2) {
         this.minYear = 1621;
         this.maxYear = 9999;
      } else if (mode == 6) {
         this.minYear = 1030;
         this.maxYear = 9666;
      } else if (mode == 9) {
         this.minYear = 1000;
         this.maxYear = 9378;
      } else if (mode == 19) {
         this.minYear = 1000;
         this.maxYear = 9378;
      }
   }

   public final void applyLocaleAndLabels() {
      // The defaults are reloaded from the database on every call, so CalendarState.defaults
      // follows the stored row and not an earlier in-memory copy. get(0) relies on the row that
      // onCreate seeds.
      CalendarState.setDefaults((DefaultsRecord) CalendarState.getDbHelper().loadDefaults().get(0));
      CalendarState.language = CalendarState.languageCode(CalendarState.defaults.languageIndex);
      // The process-wide default locale and the resource configuration change only when the stored
      // language index differs from the default. Otherwise the current configuration is kept.
      if (CalendarState.getLanguageIndex() != CalendarState.getDefaultLanguage()) {
         Locale locale = new Locale(CalendarState.language);
         Locale.setDefault(locale);
         Configuration config = new Configuration();
         config.locale = locale;
         this.getResources().updateConfiguration(config, this.getResources().getDisplayMetrics());
      }

      String[] ar = new String[]{"\u0627\u0644\u062a\u0642\u0648\u064a\u0645 \u0627\u0644\u0625\u064a\u0631\u0627\u0646\u064a",
              "\u0634\u0645\u0633\u064a \u0625\u064a\u0631\u0627\u0646\u064a",
              "\u0647\u062c\u0631\u064a \u0642\u0645\u0631\u064a",
              "\u0645\u064a\u0644\u0627\u062f\u064a \u062c\u0631\u064a\u062c\u0648\u0631\u064a",
              "\u0634\u0645\u0633\u064a \u0628\u064a\u0631\u0627\u0634\u0643", "\u064a\u0648\u0645",
              "\u0623\u0633\u0628\u0648\u0639", "\u0634\u0647\u0631", "\u0633\u0646\u0629",
              "\u0627\u0644\u0622\u0646", "\u0634\u0645\u0633\u064a \u062c\u0644\u0627\u0644\u064a*"};
      String[] fa = new String[]{"\u062a\u0642\u0648\u064a\u0645 \u0627\u064a\u0631\u0627\u0646\u0649",
              "\u0634\u0645\u0633\u0649 \u0627\u064a\u0631\u0627\u0646\u0649",
              "\u0647\u062c\u0631\u06cc \u0642\u0645\u0631\u06cc",
              "\u0645\u064a\u0644\u0627\u062f\u0649 \u06af\u0631\u06cc\u06af\u0648\u0631\u06cc",
              "\u0634\u0645\u0633\u0649 \u0628\u06cc\u0631\u0634\u06a9", "\u0631\u0648\u0632",
              "\u0647\u0641\u062a\u0647", "\u0645\u0627\u0647", "\u0633\u0627\u0644",
              "\u0627\u06a9\u0646\u0648\u0646", "\u0634\u0645\u0633\u06cc \u062c\u0644\u0627\u0644\u06cc*"};
      String[] en = new String[]{"Iranian Calendar", "Iranian Solar", "Hijri Lunar", "Gregorian", "Birashk Solar", "Day", "Week", "Month", "Year", "Now", "Jalali Solar*"};
      // The label set is chosen by the code of the default language, and CalendarState.language is
      // overwritten with that code. The menu and updateDateViews then see this value after the
      // call.
      String code = CalendarState.languageCode(CalendarState.getDefaultLanguage());
      CalendarState.language = code;
      String[] labels = ar;
      if (!code.equals("ar")) {
         if (code.equals("fa")) {
            labels = fa;
         } else {
            labels = en;
         }
      }

      // When hijriType is 1, a degree sign is appended to the Hijri label.
      String degree = CalendarState.hijriType == 1 ? "\u00b0" : "";
      // Index 0 is the window title, 1 to 4 are the calendar names, 5 to 8 are the four unit
      // captions and 9 is the caption of labelNotes. The Hijri name in labelHint gets the degree
      // suffix.
      this.setTitle(labels[0]);
      this.binding.labelTitle.setText(labels[4]);
      this.binding.labelHint.setText(DateTextUtils.concat(labels[2], degree));
      this.binding.labelName.setText(labels[3]);
      this.binding.labelEmail.setText(labels[1]);
      this.binding.labelCity.setText(labels[5]);
      this.binding.labelDate.setText(labels[6]);
      this.binding.labelCountry.setText(labels[7]);
      this.binding.labelTime.setText(labels[8]);
      this.binding.labelNotes.setText(labels[9]);
   }

   public final void updateDateViews() {
      // labelFooter gets formatDateAuto's text, labelError gets formatPersianDate's, labelWarning
      // gets the Hijri text, and labelInfo gets formatDayNumber's, each passed through
      // normalizeDate for the current language. The info lines further down parse these labels
      // back, so these four writes must come first.
      this.binding.labelFooter.setText(PersianCalendar.normalizeDate(CalendarState.formatDateAuto(CalendarState.currentDate), CalendarState.language));
      this.binding.labelError.setText(PersianCalendar.normalizeDate(CalendarState.formatPersianDate(CalendarState.currentDate), CalendarState.language));
      // Only the Hijri date is shifted by dayOffset. With an offset of -1, it shows the Hijri date
      // for the day before currentDate while the other three calendars stay on currentDate.
      long hijriDay = CalendarState.currentDate + CalendarState.dayOffset;
      this.binding.labelWarning.setText(PersianCalendar.normalizeDate(PersianCalendar.islamicJdToString(CalendarState.hijriType, hijriDay), CalendarState.language));
      this.binding.labelInfo.setText(PersianCalendar.normalizeDate(PersianCalendar.formatDayNumber(CalendarState.currentDate), CalendarState.language));
      // The weekday comes from the Gregorian label text, not directly from currentDate. The slices
      // ask for 4, 2 and 2 characters from positions 1, 6 and 9. Those positions fit a
      // ten-character year, month and day layout if positions count from 1. Text that does not
      // parse as digits makes Integer.parseInt throw.
      String gregorianText = PersianCalendar.reorderDate(this.binding.labelInfo.getText().toString());
      int weekday = PersianCalendar.getWeekday(PersianCalendar.gregorianToJd(Integer.parseInt(CalendarState.slice(gregorianText, 1, 4)),
              Integer.parseInt(CalendarState.slice(gregorianText, 6, 2)), Integer.parseInt(CalendarState.slice(gregorianText, 9, 2))));
      this.binding.labelStatus.setText(PersianCalendar.getWeekdayName(weekday, CalendarState.language, false));
      String language = CalendarState.language;
      String adjustmentLabel;
      if (language.equals("ar")) {
         adjustmentLabel = "\u0636\u0628\u0637 \u0627\u0644\u0647\u062c\u0631\u064a \u0627\u0644\u0642\u0645\u0631\u064a";
      } else if (language.equals("fa")) {
         adjustmentLabel = "\u062a\u0646\u0638\u06cc\u0645 \u0647\u062c\u0631\u06cc \u0642\u0645\u0631\u06cc";
      } else {
         adjustmentLabel = "Lunar Hijri setting";
      }

      // With a dayOffset of -2, the offset is -2.0, the sign is "-", and the magnitude "2.0" has
      // length 3. takeLeft(1) keeps "2", so "(-2)" follows the localized label and the result is
      // trimmed. An offset of 0 clears labelZip.
      double offset = CalendarState.dayOffset + 0.0;
      String offsetText;
      if (offset == 0.0) {
         offsetText = "";
      } else {
         String sign = offset < 0.0 ? "-" : "+";
         String magnitude = String.valueOf(Math.abs(offset));
         // drops the trailing ".0" of the whole-number value
         String shownOffset = "(" + sign + CalendarState.takeLeft(magnitude.length() - 2, magnitude) + ")";
         offsetText = StringsKt.trim(adjustmentLabel + " " + shownOffset).toString();
      }

      this.binding.labelZip.setText(offsetText);

      // The Jalali line is built from the year and month parsed back out of labelFooter, using the
      // same slice positions as the Gregorian text above.
      String jalaliText = PersianCalendar.reorderDate(this.binding.labelFooter.getText().toString());
      int jalaliYear = Integer.parseInt(CalendarState.slice(jalaliText, 1, 4));
      int jalaliMonth = Integer.parseInt(CalendarState.slice(jalaliText, 6, 2));
      int jalaliLeap;
      // Inside this year range, the leap flag is the day count from the first day of this year to
      // the first day of the next, minus 365. A 366-day year gives 1 and a 365-day year gives 0.
      // Outside the range, isLeapYearTabular supplies the value instead.
      if (CalendarState.isWithinInt(jalaliYear, -521, 9377)) {
         int nextYear = jalaliYear + 1;
         CalendarState.calendarToJulianDay(nextYear, 1, 1);
         CalendarState.calendarToJulianDay(jalaliYear, 1, 1);
         jalaliLeap = (int) (CalendarState.calendarToJulianDay(nextYear, 1, 1) - CalendarState.calendarToJulianDay(jalaliYear, 1, 1)) - 365;
      } else {
         jalaliLeap = CalendarState.isLeapYearTabular(jalaliYear);
      }

      // The month name, the month's day count and the year-length wording go into one localized
      // sentence. A leap value below 1 picks the 365-day wording, and any other value picks the
      // 366-day wording.
      String jalaliMonthName = CalendarState.persianMonthName(jalaliMonth, CalendarState.language, true);
      int jalaliMonthDays = CalendarState.jalaliMonthLength(jalaliYear, jalaliMonth);
      String jalaliLanguage = CalendarState.language;
      String jalaliInfo;
      if (jalaliLanguage.equals("ar")) {
         jalaliInfo = DateTextUtils.buildDateText(jalaliMonthName, " ", jalaliMonthDays, " \u064a\u0648\u0645 \u060c \u0633\u0646\u0629 ",
                 jalaliLeap < 1 ? "\u0628\u0633\u064a\u0637\u0629 365" : "\u0643\u0628\u064a\u0633\u0629 366").append(" \u064a\u0648\u0645").toString();
      } else if (jalaliLanguage.equals("fa")) {
         jalaliInfo = DateTextUtils.buildDateText(jalaliMonthName, " ", jalaliMonthDays, " \u0631\u0648\u0632 \u060c \u0633\u0627\u0644 ",
                 jalaliLeap < 1 ? "\u0633\u0627\u062f\u0647 365" : "\u0643\u0628\u064a\u0633\u0647 366").append(" \u0631\u0648\u0632").toString();
      } else {
         jalaliInfo = DateTextUtils.buildDateText(jalaliMonthName, " ", jalaliMonthDays, " days, ", jalaliLeap < 1 ? "simple year 365" : "leap year 366").append(" days").toString();
      }

      this.binding.labelAddress.setText(jalaliInfo);

      // The Birashk line reads labelError in the same way, but takes its leap flag from isLeapYear
      // and its month length from birashkMonthLength.
      String birashkText = PersianCalendar.reorderDate(this.binding.labelError.getText().toString());
      int birashkYear = Integer.parseInt(CalendarState.slice(birashkText, 1, 4));
      int birashkMonth = Integer.parseInt(CalendarState.slice(birashkText, 6, 2));
      int birashkLeap = CalendarState.isLeapYear(birashkYear);
      String birashkMonthName = CalendarState.persianMonthName(birashkMonth, CalendarState.language, true);
      int birashkMonthDays = CalendarState.birashkMonthLength(birashkYear, birashkMonth);
      String birashkLanguage = CalendarState.language;
      String birashkInfo;
      if (birashkLanguage.equals("ar")) {
         birashkInfo = DateTextUtils.buildDateText(birashkMonthName, " ", birashkMonthDays, " \u064a\u0648\u0645 \u060c \u0633\u0646\u0629 ",
                 birashkLeap < 1 ? "\u0628\u0633\u064a\u0637\u0629 365" : "\u0643\u0628\u064a\u0633\u0629 366").append(" \u064a\u0648\u0645").toString();
      } else if (birashkLanguage.equals("fa")) {
         birashkInfo = DateTextUtils.buildDateText(birashkMonthName, " ", birashkMonthDays, " \u0631\u0648\u0632 \u060c \u0633\u0627\u0644 ",
                 birashkLeap < 1 ? "\u0633\u0627\u062f\u0647 365" : "\u0643\u0628\u064a\u0633\u0647 366").append(" \u0631\u0648\u0632").toString();
      } else {
         birashkInfo = DateTextUtils.buildDateText(birashkMonthName, " ", birashkMonthDays, " days, ", birashkLeap < 1 ? "simple year 365" : "leap year 366").append(" days").toString();
      }

      this.binding.labelSubtitle.setText(birashkInfo);

      // labelWarning was written from currentDate plus dayOffset, so this month and year belong to
      // the shifted Hijri date. The year is described as 354 days when islamicYearDays returns
      // less than 1 and as 355 otherwise.
      String islamicText = PersianCalendar.reorderDate(this.binding.labelWarning.getText().toString());
      int islamicYear = Integer.parseInt(CalendarState.slice(islamicText, 1, 4));
      int islamicMonth = Integer.parseInt(CalendarState.slice(islamicText, 6, 2));
      int islamicLeap = PersianCalendar.islamicYearDays(islamicYear);
      String islamicMonthName = CalendarState.islamicMonthName(islamicMonth, CalendarState.language, true);
      int islamicMonthDays = CalendarState.islamicMonthLength(islamicYear, islamicMonth);
      String islamicLanguage = CalendarState.language;
      String islamicInfo;
      if (islamicLanguage.equals("ar")) {
         islamicInfo = DateTextUtils.buildDateText(islamicMonthName, " ", islamicMonthDays, " \u064a\u0648\u0645 \u060c \u0633\u0646\u0629 ",
                 islamicLeap < 1 ? "\u0628\u0633\u064a\u0637\u0629 354" : "\u0643\u0628\u064a\u0633\u0629 355").append(" \u064a\u0648\u0645").toString();
      } else if (islamicLanguage.equals("fa")) {
         islamicInfo = DateTextUtils.buildDateText(islamicMonthName, " ", islamicMonthDays, " \u0631\u0648\u0632 \u060c \u0633\u0627\u0644 ",
                 islamicLeap < 1 ? "\u0633\u0627\u062f\u0647 354" : "\u0643\u0628\u064a\u0633\u0647 355").append(" \u0631\u0648\u0632").toString();
      } else {
         islamicInfo = DateTextUtils.buildDateText(islamicMonthName, " ", islamicMonthDays, " days, ", islamicLeap < 1 ? "simple year 354" : "leap year 355").append(" days").toString();
      }

      this.binding.labelSummary.setText(islamicInfo);

      // The Gregorian line is parsed from labelInfo in the same way as the weekday above, and it
      // feeds labelPhone.
      String gregorianDate = PersianCalendar.reorderDate(this.binding.labelInfo.getText().toString());
      int gregorianYear = Integer.parseInt(CalendarState.slice(gregorianDate, 1, 4));
      int gregorianMonth = Integer.parseInt(CalendarState.slice(gregorianDate, 6, 2));
      // isGregorianLeapYear returns an int, and any value below 1 is shown as a 365-day year.
      int gregorianLeap = PersianCalendar.isGregorianLeapYear(gregorianYear);
      String gregorianMonthName = CalendarState.gregorianMonthName(gregorianMonth, CalendarState.language, true);
      int gregorianMonthDays = CalendarState.gregorianMonthLength(gregorianYear, gregorianMonth);
      String gregorianLanguage = CalendarState.language;
      String gregorianInfo;
      if (gregorianLanguage.equals("ar")) {
         gregorianInfo = DateTextUtils.buildDateText(gregorianMonthName, " ", gregorianMonthDays, " \u064a\u0648\u0645 \u060c \u0633\u0646\u0629 ",
                 gregorianLeap < 1 ? "\u0628\u0633\u064a\u0637\u0629 365" : "\u0643\u0628\u064a\u0633\u0629 366").append(" \u064a\u0648\u0645").toString();
      } else if (gregorianLanguage.equals("fa")) {
         gregorianInfo = DateTextUtils.buildDateText(gregorianMonthName, " ", gregorianMonthDays, " \u0631\u0648\u0632 \u060c \u0633\u0627\u0644 ",
                 gregorianLeap < 1 ? "\u0633\u0627\u062f\u0647 365" : "\u0643\u0628\u064a\u0633\u0647 366").append(" \u0631\u0648\u0632").toString();
      } else {
         gregorianInfo = DateTextUtils.buildDateText(gregorianMonthName, " ", gregorianMonthDays, " days, ", gregorianLeap < 1 ? "simple year 365" : "leap year 366").append(" days").toString();
      }

      this.binding.labelPhone.setText(gregorianInfo);
   }
}
