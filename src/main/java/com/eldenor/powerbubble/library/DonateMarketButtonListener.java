/*
 * Touch handler for the market donate button; nothing happens on press, and on release it records
 * the choice and opens the store page.
 */
package com.eldenor.powerbubble.library;

import android.content.Context;

public class DonateMarketButtonListener implements TouchableButtonImageListener {
   private Tracker mTracker = null;
   
   public DonateMarketButtonListener(Tracker tracker) {
      mTracker = tracker;
   }
   
   @Override
   public void onPress(Context context) {}

   @Override
   public void onRelease(Context context) {
      if (mTracker != null) {
         mTracker.setDonationVariable(Tracker.DonateValue.DONATE_MARKET);
      }
      // The address comes from resources, the same string the settings screen uses for the donate
      // version's store link.
      final String address = context.getResources().getString(R.string.android_market_donate_address);
      IntentsManager.openUrlInBrowser(context, address);
   }
}
