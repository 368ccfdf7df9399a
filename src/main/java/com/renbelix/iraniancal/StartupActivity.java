/*
 * Shows the app name in the current language and then closes itself after a delay, leaving the
 * activity that started it in view.
 */
package com.renbelix.iraniancal;

import app.calendar.listeners.CalendarState;

import app.ui.binding.SimpleItemBinding;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

/**
 * Shown once, on the first launch, over the main screen: the app's name for two seconds.
 */
public final class StartupActivity extends AppCompatActivity {

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      SimpleItemBinding binding = (SimpleItemBinding) ViewDataBinding.inflateInternal(this.getLayoutInflater(), R.layout.activity_startup);
      this.setContentView(binding.getRoot());
      String title;
      // Any language other than "ar" or "fa", null included, falls through to the English name.
      if ("ar".equals(CalendarState.language)) {
         title = "\u0627\u0644\u062a\u0642\u0648\u064a\u0645 \u0627\u0644\u0625\u064a\u0631\u0627\u0646\u064a";
      } else if ("fa".equals(CalendarState.language)) {
         title = "\u062a\u0642\u0648\u064a\u0645 \u0627\u064a\u0631\u0627\u0646\u0649";
      } else {
         title = "Iranian Calendar";
      }

      ((TextView) this.findViewById(R.id.start_text)).setText(title);
      // The delay is 2000 milliseconds, posted to a main-looper handler; nothing cancels the
      // finish if the screen is closed sooner.
      new Handler(Looper.getMainLooper()).postDelayed(this::finish, 2000L);
   }
}
