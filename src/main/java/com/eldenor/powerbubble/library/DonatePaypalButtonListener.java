/*
 * Touch handler for the PayPal donate button; nothing happens on press, and on release it records
 * the choice and opens the donation address.
 */
package com.eldenor.powerbubble.library;

import android.content.Context;

public class DonatePaypalButtonListener implements TouchableButtonImageListener {
   private Tracker mTracker = null;
   
   public DonatePaypalButtonListener(Tracker tracker) {
      mTracker = tracker;
   }
   
   @Override
   public void onPress(Context context) {}

   @Override
   public void onRelease(Context context) {
      if (mTracker != null) {
         mTracker.setDonationVariable(Tracker.DonateValue.DONATE_PAYPAL);
      }
      // The URL is opened through a view intent, so whichever app handles it is left to the
      // system.
      final String address = context.getResources().getString(R.string.paypal_donate_address);
      IntentsManager.openUrlInBrowser(context, address);
   }
}
