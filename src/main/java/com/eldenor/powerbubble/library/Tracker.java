package com.eldenor.powerbubble.library;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

/**
 * Stand-in for the analytics service, which is not rebuilt here. While tracking is allowed in the
 * settings, each call records a hit, and dispatchAndStop writes the recorded hits to the Android
 * log, one line each under the tag "Tracker", and clears them. With tracking off nothing is
 * recorded.
 */
public class Tracker {
   private static final String TAG = "Tracker";

   // The donation choices made on the donate screen.
   public enum DonateValue {
      BACK,
      DONATE_MARKET,
      DONATE_PAYPAL
   }

   private SettingsManager mSettingsManager;
   private ArrayList<String> mHits = new ArrayList<String>();

   public Tracker(Context context, SettingsManager settingsManager) {
      mSettingsManager = settingsManager;
   }

   public void trackPreferencesActivityView() {
      record("view /preferences");
   }

   public void trackDonateActivityView() {
      record("view /donate");
   }

   public void setDonationVariable(DonateValue value) {
      record("donation " + value.name());
   }

   // Sends the recorded hits and forgets them.
   public void dispatchAndStop() {
      for (final String hit : mHits) {
         Log.i(TAG, hit);
      }
      mHits.clear();
   }

   private void record(String hit) {
      if (mSettingsManager.getBoolean(SettingsManager.Settings.ALLOW_TRACKING, true)) {
         mHits.add(hit);
      }
   }
}
