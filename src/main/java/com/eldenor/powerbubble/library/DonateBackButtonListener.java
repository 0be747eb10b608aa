/*
 * Touch handler for the donate back button; nothing happens on press, and on release it records
 * the choice and closes the activity.
 */
package com.eldenor.powerbubble.library;

import android.app.Activity;
import android.content.Context;

public class DonateBackButtonListener implements TouchableButtonImageListener {
   private Activity mActivity = null;
   private Tracker mTracker = null;
   
   public DonateBackButtonListener(Activity activity, Tracker tracker) {
      mActivity = activity;
      mTracker = tracker;
   }
   
   @Override
   public void onPress(Context context) {}

   @Override
   public void onRelease(Context context) {
      // Close the donate activity.
      if (mTracker != null) {
         // Recorded before finish so the choice is still tracked as the activity closes.
         mTracker.setDonationVariable(Tracker.DonateValue.BACK);
      }
      mActivity.finish();
   }
}
