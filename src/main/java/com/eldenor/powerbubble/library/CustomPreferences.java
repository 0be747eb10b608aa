/*
 * Settings screen built from the preferences XML. It opens the donate page when ads are turned
 * off, and shows orientation and reset-calibration dialogs through a DialogManager. In onCreate it
 * removes the market link if no app can handle market URLs, and removes the donate and ads entries
 * in the donate version. Tracker, dialogs and DialogManager are created in onCreate, so the click
 * and dialog callbacks depend on onCreate having run first. The preference change listener is
 * registered in onResume and unregistered in onPause, so changes are only handled while the screen
 * is in the foreground.
 */
package com.eldenor.powerbubble.library;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;

import com.eldenor.powerbubble.library.dialogs.DialogManager;
import com.eldenor.powerbubble.library.dialogs.OrientationDialog;
import com.eldenor.powerbubble.library.dialogs.ResetCalibrationDialog;

import java.util.List;

public class CustomPreferences extends PreferenceActivity implements OnSharedPreferenceChangeListener {
   private Tracker mTracker = null;
   private SharedPreferences mSharedPreferences = null;
   private DialogManager mDialogManager = null;
   private OrientationDialog mSetOrientationDialog = null;
   private ResetCalibrationDialog mResetCalibrationDialog = null;
   
   @Override
   public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
      // If ads were disabled open the donate page.
		if (key.equals("checkbox_show_ads")) {
		   // A missing key reads as false here, which also counts as ads being disabled.
		   final boolean showAds = sharedPreferences.getBoolean("checkbox_show_ads", false);
         if (!showAds) {
   		   IntentsManager.startDonateActivity(this);
         }
      }
   }
   
   @Override
   public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
      // Keeps the framework's result and replaces it with true for each key handled here, except
      // the market link, which keeps the framework's value.
      boolean returnValue = super.onPreferenceTreeClick(preferenceScreen, preference);
      
      final String key = preference.getKey();
      if (key != null) {
         if (key.equals("donate_preferencescreen")) {
            IntentsManager.startDonateActivity(this);
            returnValue = true;
         }
         else if (key.equals("button_set_orientation")) {
            
            // The dialog objects were registered with the manager in onCreate, and onCreateDialog
            // asks the manager to build them by id.
            mDialogManager.showDialog(mSetOrientationDialog);
            
            returnValue = true;
         }
         else if (key.equals("button_reset_calibration")) {
            
            mDialogManager.showDialog(mResetCalibrationDialog);

            returnValue = true;
         }
         else if (key.equals("android_market_preference")) {
            final String url;
            // Chooses the store page that matches the installed variant of the app.
            if (PowerBubbleApplication.isDonateVersion()) {
               url = getResources().getString(R.string.android_market_donate_address);
            }
            else {
               url = getResources().getString(R.string.android_market_free_address);
            }
            IntentsManager.openUrlInBrowser(this, url);
         }
      }
      
      return returnValue;
   }
   
   @Override  
   protected void onCreate(Bundle savedInstanceState) {  
      super.onCreate(savedInstanceState);
      // Must come before the findPreference calls below; otherwise they find nothing and the
      // removals are skipped.
      addPreferencesFromResource(R.xml.preferences);

      // Create the settings manager and the tracker object.
      final SettingsManager settingsManager = new SettingsManager(this);
      mTracker = new Tracker(this, settingsManager);
      
      mDialogManager = new DialogManager(this);
      
      // Each dialog gets its own ScreenOrientation or Calibrator, but all are built on the same
      // settings manager, so changes are written to the shared settings.
      mSetOrientationDialog = new OrientationDialog(new ScreenOrientation(settingsManager), mTracker);
      mDialogManager.addDialog(mSetOrientationDialog);
      
      mResetCalibrationDialog = new ResetCalibrationDialog(new Calibrator(settingsManager), mTracker);
      mDialogManager.addDialog(mResetCalibrationDialog);
      
      // Remove market preference if android market is not available on the device.
      if (!isAndroidMarketOnDevice()) {
         // Null checks let the layout drop the category or entry without crashing; in that case
         // nothing is removed.
         final PreferenceCategory preferenceCategory = (PreferenceCategory)findPreference("about_preferencecategory");
         if (preferenceCategory != null) {
            final Preference androidMarketPreference = findPreference("android_market_preference");
            if (androidMarketPreference != null) {
               preferenceCategory.removePreference(androidMarketPreference);
            }
         }
      }
      
      // The donate version hides both the donate entry and the show-ads checkbox, so
      // onSharedPreferenceChanged never opens the donate page there.
      if (PowerBubbleApplication.isDonateVersion()) {
         final PreferenceScreen preferenceScreen = (PreferenceScreen) findPreference("main_preferencescreen");
         if (preferenceScreen != null) {
            final Preference donatePreference = findPreference("donate_preferencescreen");
            if (donatePreference != null) {
               preferenceScreen.removePreference(donatePreference);
            }
         }
         
         final PreferenceCategory displayPreferenceCategory = (PreferenceCategory)findPreference("display_preferencecategory");
         if (displayPreferenceCategory != null) {
            final Preference showAdsPreference = findPreference("checkbox_show_ads");
            if (showAdsPreference != null) {
               displayPreferenceCategory.removePreference(showAdsPreference);
            }
         }
      }
   }
   
   @Override
   protected void onResume() {
      super.onResume();
      
      mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
      // Paired with the unregister call in onPause; registering without it would leave this
      // activity receiving changes after it leaves the screen.
      mSharedPreferences.registerOnSharedPreferenceChangeListener(this);
      
      mTracker.trackPreferencesActivityView();
   }
   
   @Override
   protected void onPause() {
      // Sends the collected tracking data before the activity goes to the background.
      mTracker.dispatchAndStop();
      
      mSharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
      super.onPause();
   }
   
   @Override
   protected Dialog onCreateDialog(int id) {
      // An empty bundle is passed; the dialog to build is chosen by its id alone.
      final Bundle args = new Bundle();
      return mDialogManager.onCreateDialog(id, args);
   }
   
   // Returns true if the android market app is available on the device.
   private boolean isAndroidMarketOnDevice() {
      boolean marketFound = false;
      
      final PackageManager packageManager = getPackageManager();
      if (packageManager != null) {
          final String packagename = getPackageName();
          final String url = "market://details?id=" + packagename;
          
          final Intent intent = new Intent(Intent.ACTION_VIEW);
          intent.setData(Uri.parse(url));
   
          final List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
          if (resolveInfo != null && resolveInfo.size() > 0) {
             marketFound = true;
          }
      }
      
      return marketFound;
   }
}
