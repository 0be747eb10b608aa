/*
 * Exercises the settings screen through PreferencesScreen and reads the results back from
 * settings, started intents and log lines. mSettings works on the test application, so tests can
 * seed values before a screen opens and check what the screen stored. The donate-version flag is
 * static, which is why the @After method sets it back to false after every test. Started
 * activities are taken one at a time from the activity's shadow, and tracking output is read from
 * the log tag "Tracker".
 */
package com.eldenor.powerbubble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.eldenor.powerbubble.library.CustomPreferences;
import com.eldenor.powerbubble.library.DonateActivity;
import com.eldenor.powerbubble.library.PowerBubbleApplication;
import com.eldenor.powerbubble.library.ScreenOrientation;
import com.eldenor.powerbubble.library.SettingsManager;
import com.eldenor.powerbubble.library.SettingsManager.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
   private final SettingsManager mSettings = new SettingsManager(RuntimeEnvironment.getApplication());

   @After
   public void backToTheFreeVersion() {
      PowerBubbleApplication.setIsDonateVersion(false);
   }

   @Test
   public void aChosenOrientationModeIsRequested() {
      final PreferencesScreen screen = new PreferencesScreen();
      final Activity activity = screen.controller.get();
      screen.chooseOrientation(ScreenOrientation.Values.SENSOR_LANDSCAPE);
      // The test applies the stored choice itself through a new ScreenOrientation, so the
      // assertion checks what the dialog saved.
      new ScreenOrientation(mSettings).updateActivity(activity);
      assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());

      screen.chooseOrientation(ScreenOrientation.Values.PORTRAIT);
      new ScreenOrientation(mSettings).updateActivity(activity);
      assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
   }

   @Test
   public void resettingTheCalibrationZeroesAllFourOnlyWhenConfirmed() {
      // All four are seeded with 1.5, a non-zero value, so a reset to 0 shows up and a cancelled
      // reset keeps them at 1.5.
      final Settings[] corrections = { Settings.CALIBRATION_0, Settings.CALIBRATION_90, Settings.CALIBRATION_180, Settings.CALIBRATION_270 };
      for (Settings correction : corrections) {
         mSettings.setFloat(correction, 1.5F);
      }
      final PreferencesScreen screen = new PreferencesScreen();
      screen.resetCalibration(false);
      // A delta of 0 demands exact float equality.
      assertArrayEquals(new float[] { 1.5F, 1.5F, 1.5F, 1.5F }, stored(corrections), 0);
      screen.resetCalibration(true);
      assertArrayEquals(new float[] { 0, 0, 0, 0 }, stored(corrections), 0);
   }

   /**
    * Returns the stored values in the same order as the given keys, to line up with the expected
    * arrays.
    */
   private float[] stored(Settings[] corrections) {
      final float[] values = new float[corrections.length];
      for (int i = 0; i < corrections.length; i++) {
         values[i] = mSettings.getFloat(corrections[i]);
      }
      return values;
   }

   @Test
   public void theDonateEntryAndUncheckingAdsOpenTheDonateScreen() {
      final PreferencesScreen screen = new PreferencesScreen();
      screen.click("donate_preferencescreen");
      // Each nextStarted call consumes one started intent, so each assertion sees only what the
      // click just before it started.
      assertEquals(DonateActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
      screen.click("checkbox_show_ads");
      assertEquals(DonateActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
      // The second click on the ads checkbox starts nothing, so only the unchecking click leads to
      // the donate screen.
      screen.click("checkbox_show_ads");
      assertNull(nextStarted(screen));
   }

   @Test
   public void theMarketEntryOpensTheFreeAddressAndIsRemovedWithoutAMarket() {
      // With no activity registered for the market intent, the entry is missing from the screen.
      assertNull(new PreferencesScreen().find("android_market_preference"));

      final String address = RuntimeEnvironment.getApplication().getString(R.string.android_market_free_address);
      final ResolveInfo market = new ResolveInfo();
      market.activityInfo = new ActivityInfo();
      market.activityInfo.packageName = "market";
      market.activityInfo.name = "Market";
      // Registers an activity for exactly the ACTION_VIEW intent of the free address. The next
      // screen then keeps the entry, and clicking it starts an intent whose data is that address.
      shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
            .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(address)), market);
      final PreferencesScreen screen = new PreferencesScreen();
      screen.click("android_market_preference");
      assertEquals(Uri.parse(address), nextStarted(screen).getData());
   }

   @Test
   public void theDonateVersionHidesTheDonateEntryAndTheAdsCheckbox() {
      // A control check in the free version, so the later nulls show the flag's effect rather than
      // a missing entry.
      assertNotNull(new PreferencesScreen().find("donate_preferencescreen"));
      PowerBubbleApplication.setIsDonateVersion(true);
      final PreferencesScreen screen = new PreferencesScreen();
      assertNull(screen.find("donate_preferencescreen"));
      assertNull(screen.find("checkbox_show_ads"));
   }

   @Test
   public void screenViewsAndTheDonationChoiceAreLoggedOnlyWhileTrackingIsAllowed() {
      // Expected order: the settings view, then the donate view, then the PayPal choice.
      assertArrayEquals(new String[] { "view /preferences", "view /donate", "donation DONATE_PAYPAL" }, visitSettingsAndPressPaypal());

      final PreferencesScreen screen = new PreferencesScreen();
      // This click turns tracking off. Clearing the log afterwards keeps this screen's own lines
      // out of the second check.
      screen.click("checkbox_allow_tracking");
      screen.controller.pause();
      ShadowLog.clear();
      assertArrayEquals(new String[0], visitSettingsAndPressPaypal());
   }

   /**
    * Opens and pauses a settings screen, opens the donate screen, taps PayPal and pauses it. It
    * then returns the Tracker messages in the order they were logged.
    */
   private String[] visitSettingsAndPressPaypal() {
      new PreferencesScreen().controller.pause();
      final ActivityController<DonateActivity> donate = Robolectric.buildActivity(DonateActivity.class).setup();
      DonateScreenTest.tap(donate.get(), R.id.buttondonate_paypal);
      donate.pause();
      return ShadowLog.getLogsForTag("Tracker").stream().map(log -> log.msg).toArray(String[]::new);
   }

   /**
    * getNextStartedActivity removes the intent it returns and gives null once none remain.
    */
   private static Intent nextStarted(PreferencesScreen screen) {
      final CustomPreferences activity = screen.controller.get();
      return shadowOf(activity).getNextStartedActivity();
   }
}
