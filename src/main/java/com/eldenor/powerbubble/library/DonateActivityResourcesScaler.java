/*
 * Adjusts the margins of the donate buttons to match the scale of the background image. Button
 * margins are tuned for a 453x675 background, and the constructor compares the loaded bitmap's
 * size with that. Each margin is multiplied by the width or height ratio.
 */
package com.eldenor.powerbubble.library;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

public class DonateActivityResourcesScaler {
   private float mResolutionWidthMultipier;
   private float mResolutionHeightMultipier;
   private Activity mActivity;
    
   // Scales resources of the donate activity by the resolution of its background drawable.
   // Only call scaleResources() after setContentView() was called.
   public DonateActivityResourcesScaler(Activity activity) {
      mActivity = activity;
      
      // Size in pixels that the layout margins are designed for; a bitmap of this size gives
      // multipliers of 1.
      final float backgroundImageWidth = 453F;
      final float backgroundImageHeight = 675F;
      
      final Bitmap backgroundBitmap = ((BitmapDrawable)activity.getResources().getDrawable(R.drawable.donate_background)).getBitmap();
      // Example: a 906x1350 bitmap gives 2.0 for both, so a left margin of 15 becomes 30.
      mResolutionWidthMultipier = backgroundBitmap.getWidth() / backgroundImageWidth;
      mResolutionHeightMultipier = backgroundBitmap.getHeight() / backgroundImageHeight;
   }
   
   public void scaleResources() {
      scaleMargin(R.id.buttondonate_back);
      scaleMargin(R.id.buttondonate_market);
      scaleMargin(R.id.buttondonate_paypal);
   }
   
   private void scaleMargin(int viewId) {
      final View view = mActivity.findViewById(viewId);
      // Views not found in the current layout are skipped; the cast assumes the parent uses margin
      // layout parameters.
      if (view != null) {
         final ViewGroup.MarginLayoutParams viewLayoutParams = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
         
         // The int cast truncates, so a margin of 7 with a multiplier of 1.5 becomes 10, not 11.
         viewLayoutParams.leftMargin = (int)(viewLayoutParams.leftMargin * mResolutionWidthMultipier);
         viewLayoutParams.topMargin = (int)(viewLayoutParams.topMargin * mResolutionHeightMultipier);
         viewLayoutParams.rightMargin = (int)(viewLayoutParams.rightMargin * mResolutionWidthMultipier);
         viewLayoutParams.bottomMargin = (int)(viewLayoutParams.bottomMargin * mResolutionHeightMultipier);
      }
   }
}
