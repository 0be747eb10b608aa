/*
 * Donate screen with three image buttons: back, market and PayPal. Each button gets a listener
 * that records the choice through a shared Tracker, then closes the screen or opens the matching
 * URL. After the layout is set, button margins are rescaled to fit the background image's
 * resolution. Tracking is reported on resume and dispatched on pause, and the screen stays in
 * portrait.
 */
package com.eldenor.powerbubble.library;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;

public class DonateActivity extends Activity {
   private Tracker mTracker = null;
   
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      setContentView(R.layout.donate);

      final SettingsManager settingsManager = new SettingsManager(this);      
      mTracker = new Tracker(this, settingsManager);

      // The three listeners share one Tracker, so each choice is recorded through the same object
      // that reports the view in onResume.
      final DonateBackButton donateBackButton = findViewById(R.id.buttondonate_back);
      donateBackButton.setListener(new DonateBackButtonListener(this, mTracker));
      
      final DonateMarketButton donateMarketButton = findViewById(R.id.buttondonate_market);
      donateMarketButton.setListener(new DonateMarketButtonListener(mTracker));
      
      final DonatePaypalButton donatePaypalButton = findViewById(R.id.buttondonate_paypal);
      donatePaypalButton.setListener(new DonatePaypalButtonListener(mTracker));

      // Scale the resources by their drawable resolution for high resolutions (e.g. full hd)
      final DonateActivityResourcesScaler resourcesScaler = new DonateActivityResourcesScaler(this);
      // Must run after setContentView, because the scaler looks the buttons up by id.
      resourcesScaler.scaleResources();
   }

   @Override
   protected void onResume() {
      super.onResume();

      // Guards the callbacks in case the tracker was not created in onCreate.
      if (mTracker != null) {
         mTracker.trackDonateActivityView();
      }
   }
   
   @Override
   protected void onPause() {
      super.onPause();
      
      if (mTracker != null) {
         mTracker.dispatchAndStop();
      }
   }
   
   @Override
   public void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
      // Forces portrait again on every configuration change, so rotation does not change the
      // layout.
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
   }
}
