/*
 * Drives the main screen through Level to check how the calibrate button and the hold slider work
 * together. A short tap shows a hint, a long press measures and stores a correction for the
 * current display rotation, and hold freezes the lcd. The lcd's angle and messages change some
 * time after the input, so the tests poll with Level.waitFor, and each test ends with close to
 * free the surface and the activity.
 */
package com.eldenor.powerbubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.Surface;

import com.eldenor.powerbubble.library.SettingsManager;
import com.eldenor.powerbubble.library.views.LockButtonView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CalibrationTest {
   /**
    * holdColour samples one pixel and compares it with this colour to tell at which end the knob
    * is drawn.
    */
   private static final int KNOB = 0xFFFFC107;
   /**
    * Uses the same default preferences the app stores corrections in, so tests can read and seed
    * them.
    */
   private final SettingsManager mSettings = new SettingsManager(RuntimeEnvironment.getApplication());

   @Test
   public void aTapShowsTheHintWhichBlocksHoldUntilItHasScrolledOnce() throws InterruptedException {
      final Level level = new Level();
      level.pressCalibrate(50);
      assertEquals(level.text(R.string.hold_to_calibrate_lcd), level.lcd.getMessage());
      // A slide from x 5 to 180 tries to turn hold on, but while the hint shows the lock stays
      // off.
      level.slideHold(5, 180);
      assertFalse(((LockButtonView) level.controller.get().findViewById(R.id.buttonhold)).isLockEnabled());
      Level.waitFor("hint cleared", () -> level.lcd.getMessage() == null);

      // Neither a tap nor a long press: no hint and no calibration.
      level.pressCalibrate(700);
      // The pause gives any delayed message time to appear before the check.
      Thread.sleep(400);
      assertNull(level.lcd.getMessage());
      level.close();
      assertNull(level.lcd.getMessage());
   }

   @Test
   public void aLongPressCalibratesTheRotationItIsMadeAt() throws InterruptedException {
      final Level level = new Level();
      // After calibrating at 2 degrees the stored correction equals the reading, so the lcd then
      // shows about 0.
      calibrateAtTwoDegrees(level, 0);
      assertEquals(2, mSettings.getFloat(SettingsManager.Settings.CALIBRATION_0), 0.01);
      assertNull(level.lcd.getMessage());
      Level.waitFor("reads about 0", () -> Math.abs(level.lcd.getAngleX()) < 0.1);

      // At rotation 90 the measurement is stored under CALIBRATION_90, and the 1.5 seeded for
      // rotation 0 must stay untouched.
      shadowOf(level.controller.get().getWindowManager().getDefaultDisplay()).setRotation(Surface.ROTATION_90);
      mSettings.setFloat(SettingsManager.Settings.CALIBRATION_0, 1.5F);
      calibrateAtTwoDegrees(level, 1);
      assertEquals(2, mSettings.getFloat(SettingsManager.Settings.CALIBRATION_90), 0.01);
      assertEquals(1.5, mSettings.getFloat(SettingsManager.Settings.CALIBRATION_0), 0.01);

      level.controller.pause();
      // The reset clears every correction, so the same 2 degree tilt reads 2 again.
      new PreferencesScreen().resetCalibration(true);
      level.controller.resume();
      level.tilt(2, 1, 10);
      Level.waitFor("reads 2 again", () -> Math.abs(level.lcd.getAngleX() - 2) < 0.1);
      level.close();
   }

   /**
    * Tilts first so that readings exist, then holds calibrate for 1200 ms, which shows the
    * calibration message. Once the lcd says wait, 60 more readings complete the measurement.
    */
   private void calibrateAtTwoDegrees(Level level, int rotation) throws InterruptedException {
      level.tilt(2, rotation, 10);
      level.pressCalibrate(1200);
      assertEquals(level.text(R.string.calibration_lcd), level.lcd.getMessage());
      Level.waitFor("measuring", () -> level.text(R.string.wait_lcd).equals(level.lcd.getMessage()));
      level.tilt(2, rotation, 60);
   }

   @Test
   public void holdFreezesTheLcdUntilItIsSlidBack() throws InterruptedException {
      final Level level = new Level();
      level.settleAt(10.05);
      level.slideHold(5, 180);
      // With hold on, the -10.05 readings are ignored and the lcd keeps about 10.
      level.tilt(-10.05, 0, 10);
      Thread.sleep(500);
      assertEquals(10, level.lcd.getAngleX(), 0.1);

      // Sliding back to the left turns hold off, and the lcd follows the -10.05 tilt it was given.
      level.slideHold(180, 5);
      Level.waitFor("follows again", () -> Math.abs(level.lcd.getAngleX() + 10) < 0.1);

      level.slideHold(5, 180);
      // Toggling the lock on the lcd releases the freeze although the slider sits at the right.
      level.lcd.toggleLock();
      level.tilt(10.05, 0, 10);
      Level.waitFor("follows after a toggle", () -> Math.abs(level.lcd.getAngleX() - 10) < 0.1);
      level.close();
   }

   @Test
   public void holdRestoredAfterTheKnobSettledIsDrawnAtTheRight() throws InterruptedException {
      final Level level = new Level();
      level.pressCalibrate(50);
      level.slideHold(5, 180);
      // The slide was refused while the hint showed, so the knob first returns to the left, and
      // forcing hold on then draws it at the right.
      Level.waitFor("knob back at the left", () -> level.holdColour(2) == KNOB);
      Thread.sleep(100);
      ((LockButtonView) level.controller.get().findViewById(R.id.buttonhold)).forceHoldEnabled();
      Level.waitFor("knob at the right", () -> level.holdColour(190) == KNOB);
      level.close();
   }

   @Test
   public void aCancelledSlideStillSnapsTheKnobToAnEnd() throws InterruptedException {
      final Level level = new Level();
      // A gesture ended by ACTION_CANCEL at x 120 still leaves the knob at one end, here the
      // right.
      level.slideHold(5, 120, MotionEvent.ACTION_CANCEL);
      Level.waitFor("knob at the right", () -> level.holdColour(190) == KNOB);
      level.close();
   }

   @Test
   public void withHoldOnATapAsksToDisableItAndAPressDoesNotCalibrate() throws InterruptedException {
      final Level level = new Level();
      level.slideHold(5, 180);
      level.pressCalibrate(50);
      // With hold on, a tap shows the hint to disable hold instead of the calibrate hint, and a
      // long press shows no message at all.
      assertEquals(level.text(R.string.disable_lock_to_calibrate), level.lcd.getMessage());
      Level.waitFor("hint cleared", () -> level.lcd.getMessage() == null);

      level.pressCalibrate(1200);
      assertNull(level.lcd.getMessage());
      level.close();
   }
}
