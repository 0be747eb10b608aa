/*
 * Checks under Robolectric that the app starts through its own Application class, that this class
 * records in the error reporter's custom data whether the device is a test device, and that
 * drawables, strings and layouts load.
 */
package com.eldenor.powerbubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.view.LayoutInflater;

import com.eldenor.powerbubble.library.PowerBubbleApplication;

import org.acra.ErrorReporter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
   private final Application mApplication = RuntimeEnvironment.getApplication();

   @Test
   public void theAppStartsThroughItsApplicationWithItsResources() {
      assertEquals(PowerBubbleApplication.class, mApplication.getClass());
      // With no ANDROID_ID set in the test environment, the flag is the string false.
      assertEquals("false", ErrorReporter.getInstance().getCustomData("isTestDevice"));

      // 170 is the base width Commons divides by, so at this density its width multiplier comes
      // out as 170 / 170 = 1.
      assertEquals(170, ((BitmapDrawable) mApplication.getResources().getDrawable(R.drawable.lcd_background)).getBitmap().getWidth());
      assertEquals("WAIT", mApplication.getString(R.string.wait_lcd));
      assertNotNull(LayoutInflater.from(mApplication).inflate(R.layout.donate, null).findViewById(R.id.buttondonate_back));
   }

   @Test
   public void aDeviceTheAppListsIsReportedAsATestDevice() {
      Settings.Secure.putString(mApplication.getContentResolver(), Settings.Secure.ANDROID_ID, "13eb09892b16ac518b8d");
      // Calling onCreate again after setting the id rebuilds the checker, so the flag is worked
      // out anew for this id.
      mApplication.onCreate();
      assertEquals("true", ErrorReporter.getInstance().getCustomData("isTestDevice"));
   }
}
