/*
 * Lets the user change the four stored defaults with spinners and applies each change at once.
 * onCreate labels the screen in the current language, reads the first row returned by
 * loadDefaults, and gives each spinner its items and stored position through fill. Every spinner
 * then reports to onItemSelected, which writes all four current positions to the Defaults table
 * and copies them into CalendarState's static fields.
 */
package com.renbelix.iraniancal;

import app.calendar.listeners.CalendarState;
import app.calendar.listeners.DefaultsRecord;
import app.calendar.listeners.PersianCalendar;

import app.ui.binding.SpinnerFormBinding;

import android.content.ContentValues;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

/**
 * The four Defaults columns, one spinner each: language (Lan 0..2 = ar, en, fa), Hijri type (HTp
 * 0..1), Hijri adjustment (HAd 0..6 = -3..+3) and first day of the week (FDW 1..7 = Sunday..Saturday).
 */
public final class SettingsActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
   /**
    * Kept as a field so that onItemSelected can read all four spinners, whichever one changed.
    */
   public SpinnerFormBinding binding;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.binding = (SpinnerFormBinding) ViewDataBinding.inflateInternal(this.getLayoutInflater(), R.layout.activity_settings);
      this.setContentView(this.binding.getRoot());
      // The arrays are parallel: title, the four labels, then the two Hijri types.
      String[] ar = new String[]{"\u0627\u0644\u0636\u0628\u0637", "\u0627\u0644\u0644\u063a\u0629", "\u0646\u0648\u0639 \u0627\u0644\u0647\u062c\u0631\u064a", "\u0636\u0628\u0637 \u0627\u0644\u0647\u062c\u0631\u064a \u0627\u0644\u0642\u0645\u0631\u064a", "\u0623\u0648\u0644 \u0623\u064a\u0627\u0645 \u0627\u0644\u0623\u0633\u0628\u0648\u0639", "\u0641\u0644\u0643\u064a", "\u0645\u062f\u0646\u064a \u00b0"};
      String[] fa = new String[]{"\u062a\u0646\u0638\u06cc\u0645\u0627\u062a", "\u0632\u0628\u0627\u0646", "\u0646\u0648\u0639 \u0647\u062c\u0631\u06cc", "\u062a\u0646\u0638\u06cc\u0645 \u0647\u062c\u0631\u06cc \u0642\u0645\u0631\u06cc", "\u0627\u0648\u0644\u06cc\u0646 \u0631\u0648\u0632 \u0647\u0641\u062a\u0647", "\u0646\u062c\u0648\u0645\u06cc", "\u0645\u062f\u0646\u06cc \u00b0"};
      String[] en = new String[]{"Settings", "Language", "Hijri type", "Lunar Hijri setting", "First day of week", "Astronomical", "Civil \u00b0"};
      String language = CalendarState.language;
      // Any language other than "ar" or "fa" gets the English texts.
      String[] texts = ar;
      if (!language.equals("ar")) {
         if (language.equals("fa")) {
            texts = fa;
         } else {
            texts = en;
         }
      }

      this.setTitle(texts[0]);
      this.binding.labelLanguage.setText(texts[1]);
      this.binding.labelHijriType.setText(texts[2]);
      this.binding.labelHijriAdjust.setText(texts[3]);
      this.binding.labelWeekStart.setText(texts[4]);
      // Position 0 holds day 1, so a spinner position plus 1 is always the stored FDW value, 1..7.
      String[] weekdays = new String[7];
      for (int day = 1; day < 8; day++) {
         weekdays[day - 1] = PersianCalendar.getWeekdayName(day, language, false);
      }

      // Only the first row is read; an empty result would make get(0) throw before any spinner is
      // filled.
      DefaultsRecord stored = (DefaultsRecord) CalendarState.getDbHelper().loadDefaults().get(0);
      // The items follow the Lan order 0, 1, 2, so the stored index is also the spinner position.
      this.fill(this.binding.spinnerLanguage, new String[]{"\u0627\u0644\u0639\u0631\u0628\u064a\u0629", "English", "\u0641\u0627\u0631\u0633\u06cc"}, stored.languageIndex);
      this.fill(this.binding.spinnerHijriType, new String[]{texts[5], texts[6]}, stored.hijriType);
      // HAd is stored as the position itself, 0..6. Position 3 is the "0" item, and the offset is
      // worked out as position - 3 when saving.
      this.fill(this.binding.spinnerHijriAdjust, new String[]{"-3", "-2", "-1", "0", "+1", "+2", "+3"}, stored.storedOffset);
      // FDW is stored as 1..7, so 1 is subtracted to get positions 0..6; FDW 1 selects the first
      // weekday item.
      this.fill(this.binding.spinnerWeekStart, weekdays, stored.firstDayOfWeek - 1);
   }

   /**
    * Sets the adapter, then the stored position, then the shared listener, so one handler serves
    * all four spinners.
    */
   public final void fill(Spinner spinner, String[] items, int position) {
      spinner.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_item, items));
      spinner.setSelection(position);
      spinner.setOnItemSelectedListener(this);
   }

   /**
    * Any change saves all four values to the one Defaults row and to the globals that the main
    * screen and the picker read; the main screen re-reads the language from the row on resume.
    */
   @Override
   public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      // All four positions are read, not only the one from parent, so the saved values always
      // match the whole screen.
      int languageIndex = this.binding.spinnerLanguage.getSelectedItemPosition();
      int hijriType = this.binding.spinnerHijriType.getSelectedItemPosition();
      int storedOffset = this.binding.spinnerHijriAdjust.getSelectedItemPosition();
      int firstDay = this.binding.spinnerWeekStart.getSelectedItemPosition() + 1;
      ContentValues values = new ContentValues();
      values.put("Lan", Integer.valueOf(languageIndex));
      values.put("HTp", Integer.valueOf(hijriType));
      values.put("HAd", Integer.valueOf(storedOffset));
      values.put("FDW", Integer.valueOf(firstDay));
      // With a null where clause, every row of Defaults gets the four values.
      CalendarState.getDbHelper().getWritableDatabase().update("Defaults", values, null, null);
      CalendarState.language = CalendarState.languageCode(languageIndex);
      CalendarState.hijriType = hijriType;
      // For example, position 5 is the "+2" item, so dayOffset becomes 5 - 3 = 2.
      CalendarState.dayOffset = storedOffset - 3;
      CalendarState.weekStart = firstDay;
   }

   @Override
   public final void onNothingSelected(AdapterView<?> parent) {
   }
}
