/*
 * Checks that ScreenOrientation turns the stored orientation mode into the activity's requested
 * orientation. With nothing stored, it should request full sensor; after set(mode), updateActivity
 * should request the constant that matches that mode.
 */
package com.eldenor.powerbubble;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.eldenor.powerbubble.library.ScreenOrientation;
import com.eldenor.powerbubble.library.ScreenOrientation.Values;
import com.eldenor.powerbubble.library.SettingsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenOrientationTest {

   @Test
   public void eachStoredModeRequestsItsOrientationAndNoneStoredIsFullSensor() {
      final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
      final SettingsManager settings = new SettingsManager(activity);
      new ScreenOrientation(settings).updateActivity(activity);
      assertEquals(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR, activity.getRequestedOrientation());

      // This array is indexed by ordinal, so its order must match the declaration order of Values.
      // For example, ordinal 5 expects SENSOR_LANDSCAPE. If Values gains a member, the lookup
      // throws ArrayIndexOutOfBoundsException.
      final int[] expected = {
            ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR,
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE,
            ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT,
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE,
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT };
      for (Values mode : Values.values()) {
         // Separate instances are used for set and updateActivity, so the mode can only reach the
         // activity through the shared SettingsManager.
         new ScreenOrientation(settings).set(mode);
         new ScreenOrientation(settings).updateActivity(activity);
         // The mode name is the failure message, so a mismatch names the mode that failed.
         assertEquals(mode.name(), expected[mode.ordinal()], activity.getRequestedOrientation());
      }
   }
}
