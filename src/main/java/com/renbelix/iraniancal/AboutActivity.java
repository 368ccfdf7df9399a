/*
 * Shows a fixed title and a short description of the app, chosen by the shared
 * CalendarState.language: an Arabic text for "ar", a Persian one for "fa", and English for any
 * other value. A null language also gets English, because each check calls equals on the literal.
 */
package com.renbelix.iraniancal;

import app.calendar.listeners.CalendarState;

import app.ui.binding.SimpleItemBinding;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

public final class AboutActivity extends AppCompatActivity {

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The activity_about layout is cast to SimpleItemBinding and its root is made the content
      // view before findViewById runs, which is what lets the start_text lookup below find its
      // view.
      SimpleItemBinding binding = (SimpleItemBinding) ViewDataBinding.inflateInternal(this.getLayoutInflater(), R.layout.activity_about);
      this.setContentView(binding.getRoot());
      String title;
      String about;
      // The language is read only here, in onCreate, so a change made in Settings shows the next
      // time this screen is created.
      if ("ar".equals(CalendarState.language)) {
         title = "\u0639\u0646 \u0627\u0644\u062a\u0637\u0628\u064a\u0642";
         about = "\u0627\u0644\u062a\u0642\u0648\u064a\u0645 \u0627\u0644\u0625\u064a\u0631\u0627\u0646\u064a\n\n\u064a\u0639\u0631\u0636 \u0627\u0644\u064a\u0648\u0645 \u0641\u064a \u0623\u0631\u0628\u0639\u0629 \u062a\u0642\u0627\u0648\u064a\u0645: \u0627\u0644\u0634\u0645\u0633\u064a \u0627\u0644\u0625\u064a\u0631\u0627\u0646\u064a (\u062c\u0644\u0627\u0644\u064a \u0648\u0628\u064a\u0631\u0627\u0634\u0643) \u0648\u0627\u0644\u0647\u062c\u0631\u064a \u0627\u0644\u0642\u0645\u0631\u064a \u0648\u0627\u0644\u0645\u064a\u0644\u0627\u062f\u064a\u060c \u0648\u064a\u062d\u0648\u0651\u0644 \u0627\u0644\u062a\u0648\u0627\u0631\u064a\u062e \u0628\u064a\u0646\u0647\u0627.";
      } else if ("fa".equals(CalendarState.language)) {
         title = "\u062f\u0631\u0628\u0627\u0631\u0647 \u0628\u0631\u0646\u0627\u0645\u0647";
         about = "\u062a\u0642\u0648\u06cc\u0645 \u0627\u06cc\u0631\u0627\u0646\u06cc\n\n\u06cc\u06a9 \u0631\u0648\u0632 \u0631\u0627 \u062f\u0631 \u0686\u0647\u0627\u0631 \u062a\u0642\u0648\u06cc\u0645 \u0646\u0634\u0627\u0646 \u0645\u06cc\u200c\u062f\u0647\u062f: \u062e\u0648\u0631\u0634\u06cc\u062f\u06cc \u0627\u06cc\u0631\u0627\u0646\u06cc (\u062c\u0644\u0627\u0644\u06cc \u0648 \u0628\u06cc\u0631\u0634\u06a9)\u060c \u0647\u062c\u0631\u06cc \u0642\u0645\u0631\u06cc \u0648 \u0645\u06cc\u0644\u0627\u062f\u06cc\u060c \u0648 \u062a\u0627\u0631\u06cc\u062e\u200c\u0647\u0627 \u0631\u0627 \u0628\u0647 \u0647\u0645 \u062a\u0628\u062f\u06cc\u0644 \u0645\u06cc\u200c\u06a9\u0646\u062f.";
      } else {
         title = "About app";
         about = "Iranian Calendar\n\nShows a day in four calendars: Iranian solar (Jalali and Birashk), Hijri lunar and Gregorian, and converts dates among them.";
      }

      // The title goes to the action bar and the description to start_text, the same view id the
      // startup screen fills with its own text.
      this.setTitle(title);
      ((TextView) this.findViewById(R.id.start_text)).setText(about);
   }
}
