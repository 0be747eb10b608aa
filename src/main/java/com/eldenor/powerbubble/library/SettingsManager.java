package com.eldenor.powerbubble.library;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads and writes the app's settings in the default shared preferences, the same ones the
 * settings screen shows.
 */
public class SettingsManager {
   /**
    * Each entry is stored under its preference key.
    */
   public enum Settings {
      CALIBRATION_0("calibration_0"),
      CALIBRATION_90("calibration_90"),
      CALIBRATION_180("calibration_180"),
      CALIBRATION_270("calibration_270"),
      ORIENTATION("orientation"),
      ENABLE_DECIMAL("checkbox_enable_decimal"),
      ENABLE_SOUND("checkbox_enable_sound"),
      ENABLE_SPLASH("checkbox_enable_splash"),
      ALLOW_TRACKING("checkbox_allow_tracking");

      private final String mKey;

      private Settings(String key) {
         mKey = key;
      }
   }

   private SharedPreferences mSharedPreferences;

   public SettingsManager(Context context) {
      mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
   }

   // Returns the stored float, or 0 when none is stored.
   public float getFloat(Settings setting) {
      return mSharedPreferences.getFloat(setting.mKey, 0F);
   }

   public void setFloat(Settings setting, float value) {
      mSharedPreferences.edit().putFloat(setting.mKey, value).commit();
   }

   public int getInt(Settings setting, int defaultValue) {
      return mSharedPreferences.getInt(setting.mKey, defaultValue);
   }

   public void setInt(Settings setting, int value) {
      mSharedPreferences.edit().putInt(setting.mKey, value).commit();
   }

   public boolean getBoolean(Settings setting, boolean defaultValue) {
      return mSharedPreferences.getBoolean(setting.mKey, defaultValue);
   }
}
