package com.eldenor.powerbubble.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * Values shared by the main screen's parts: how much larger the loaded art is than its base size.
 */
public class Commons {
   // Base pixel size of the lcd background, at which both multipliers are 1.
   private static final float LCD_BACKGROUND_WIDTH = 170F;
   private static final float LCD_BACKGROUND_HEIGHT = 48F;

   private static Commons sInstance = null;

   private float mResolutionWidthMultiplier = 1F;
   private float mResolutionHeightMultiplier = 1F;

   public static Commons getInstance() {
      if (sInstance == null) {
         sInstance = new Commons();
      }
      return sInstance;
   }

   // Sets both multipliers from the size the lcd background loads at.
   public void initResolutionMultipliers(Context context) {
      final Bitmap lcdBackgroundBitmap = ((BitmapDrawable)context.getResources().getDrawable(R.drawable.lcd_background)).getBitmap();
      mResolutionWidthMultiplier = lcdBackgroundBitmap.getWidth() / LCD_BACKGROUND_WIDTH;
      mResolutionHeightMultiplier = lcdBackgroundBitmap.getHeight() / LCD_BACKGROUND_HEIGHT;
   }

   public float getResolutionWidthMultiplier() {
      return mResolutionWidthMultiplier;
   }

   public float getResolutionHeightMultiplier() {
      return mResolutionHeightMultiplier;
   }
}
