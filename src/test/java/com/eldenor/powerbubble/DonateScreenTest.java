/*
 * Drives the donate screen's image buttons with made-up touches. Each button either opens a view
 * intent for a donation address or finishes the screen. Each choice becomes a tracker hit, which
 * the test reads from the log under the Tracker tag after pausing the screen. The file also checks
 * the pressed and released images and a layout margin at xhdpi.
 */
package com.eldenor.powerbubble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.eldenor.powerbubble.library.DonateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DonateScreenTest {

   /**
    * A down and an up at x 5 make one tap, which TouchableButtonImage turns into onPress and
    * onRelease.
    */
   static void tap(Activity activity, int buttonId) {
      Level.touch(activity, buttonId, MotionEvent.ACTION_DOWN, 5);
      Level.touch(activity, buttonId, MotionEvent.ACTION_UP, 5);
   }

   @Test
   public void eachButtonDoesItsJobAndTellsTheTracker() {
      final ActivityController<DonateActivity> controller = Robolectric.buildActivity(DonateActivity.class).setup();
      final DonateActivity activity = controller.get();

      tap(activity, R.id.buttondonate_market);
      assertView(activity.getString(R.string.android_market_donate_address), shadowOf(activity).getNextStartedActivity());
      tap(activity, R.id.buttondonate_paypal);
      assertView(activity.getString(R.string.paypal_donate_address), shadowOf(activity).getNextStartedActivity());
      tap(activity, R.id.buttondonate_back);
      assertTrue(activity.isFinishing());

      controller.pause();
      // The screen view comes first, then one donation hit per tap in tap order. Tracking is
      // allowed by default, so every hit is recorded.
      assertArrayEquals(new String[] { "view /donate", "donation DONATE_MARKET", "donation DONATE_PAYPAL", "donation BACK" },
            ShadowLog.getLogsForTag("Tracker").stream().map(log -> log.msg).toArray(String[]::new));
   }

   /**
    * Checks that the intent is a plain view of the given address.
    */
   private static void assertView(String address, Intent intent) {
      assertEquals(Intent.ACTION_VIEW, intent.getAction());
      assertEquals(Uri.parse(address), intent.getData());
   }

   @Test
   public void aPressShowsThePressedImageAndAReleaseTheReleasedOne() {
      final DonateActivity activity = Robolectric.buildActivity(DonateActivity.class).setup().get();
      final ImageView back = (ImageView) activity.findViewById(R.id.buttondonate_back);
      Level.touch(activity, R.id.buttondonate_back, MotionEvent.ACTION_DOWN, 5);
      // getCreatedFromResId tells which drawable resource the image view shows at that moment.
      assertEquals(R.drawable.button_donate_back_pressed, shadowOf(back.getDrawable()).getCreatedFromResId());
      Level.touch(activity, R.id.buttondonate_back, MotionEvent.ACTION_UP, 5);
      assertEquals(R.drawable.button_donate_back_released, shadowOf(back.getDrawable()).getCreatedFromResId());
   }

   @Test
   @Config(qualifiers = "xhdpi")
   public void marginsGrowWithTheBackgroundsDensity() {
      final DonateActivity activity = Robolectric.buildActivity(DonateActivity.class).setup().get();
      final ViewGroup.MarginLayoutParams params =
            (ViewGroup.MarginLayoutParams) activity.findViewById(R.id.buttondonate_market).getLayoutParams();
      // Under the xhdpi qualifier the market button's top margin must be 20 pixels.
      assertEquals(20, params.topMargin);
   }
}
