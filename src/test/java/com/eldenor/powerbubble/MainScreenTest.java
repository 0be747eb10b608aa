/*
 * Runs the free main activity under Robolectric with native graphics, so that the lcd's frames are
 * drawn on bitmaps through LcdHost and compared pixel by pixel with frames drawn for the expected
 * text. Tests cover the splash, the angle shown at each rotation and setting, the level beep,
 * messages, the orientation chosen on the settings screen and recreation. Settings are written to
 * the default shared preferences by their keys before Level starts the screen.
 */
package com.eldenor.powerbubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Surface;

import com.eldenor.powerbubble.library.CustomPreferences;
import com.eldenor.powerbubble.library.ScreenOrientation;
import com.eldenor.powerbubble.library.views.LockButtonView;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {

   @Test
   public void launchShowsTheSplashThenTheLevel() {
      // setup shows the splash first, and only after three seconds of main looper time does the
      // level layout take its place.
      final ActivityController<MainActivityFree> controller = Robolectric.buildActivity(MainActivityFree.class).setup();
      assertNotNull(controller.get().findViewById(R.id.splash_powerbubble));
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
      assertNotNull(controller.get().findViewById(R.id.lcdnumberssurfaceview));
      assertNotNull(controller.get().findViewById(R.id.buttoncalibrate));
      assertNotNull(controller.get().findViewById(R.id.buttonhold));
      controller.pause().stop().destroy();
   }

   @Test
   public void theLcdReadsTheTiltAlongTheScreenAtEachRotation() throws InterruptedException {
      final Level level = new Level();
      // Before any reading the lcd shows zero with a blank sign.
      Level.waitFor("level reads blank-signed 00.0*", () -> level.host.shows(level.lcd, " 00.0*"));
      level.settleAt(10.05);
      Level.waitFor("text reads +10.0*", () -> level.host.shows(level.lcd, "+10.0*"));

      // At rotation 90 Level.tilt with rotation 1 sends the tilt along the sensor's negative y
      // axis, and -10.05 must read as -10.0.
      shadowOf(level.controller.get().getWindowManager().getDefaultDisplay()).setRotation(Surface.ROTATION_90);
      level.tilt(-10.05, 1, 10);
      Level.waitFor("text reads -10.0*", () -> level.host.shows(level.lcd, "-10.0*"));
      level.close();
   }

   @Test
   public void withoutDecimalsTheLcdReadsWholeDegrees() throws InterruptedException {
      // This is the key SettingsManager uses for ENABLE_DECIMAL. With it off, 10.05 shows as +10*.
      PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("checkbox_enable_decimal", false).commit();
      final Level level = new Level();
      level.tilt(10.05, 0, 10);
      Level.waitFor("text reads +10*", () -> level.host.shows(level.lcd, "+10*"));
      level.close();
   }

   @Test
   public void reachingLevelBeepsOnlyWithSoundAndTheBeepIsFreedWithTheLcd() throws InterruptedException {
      assertTrue(beepsWhenLevelled());
      PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("checkbox_enable_sound", false).commit();
      assertFalse(beepsWhenLevelled());
   }

   private boolean beepsWhenLevelled() throws InterruptedException {
      final AtomicReference<MediaPlayer> beep = new AtomicReference<>();
      // Registers the beep resource's URI with a 150 ms duration so that the shadow player can
      // prepare and play it.
      ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.eldenor.powerbubble/" + R.raw.beep),
            new ShadowMediaPlayer.MediaInfo(150, 0));
      // Keeps the player the screen creates, so its state can be read after the level is reached.
      ShadowMediaPlayer.setCreateListener((player, shadow) -> beep.set(player));
      final Level level = new Level();
      level.settleAt(5);
      level.tilt(0, 0, 10);
      // Going from 5 degrees to exactly 0 is the moment the beep should start, and the sleep lets
      // playback begin before isPlaying is read.
      Level.waitFor("level", () -> level.lcd.getAngleX() == 0);
      Thread.sleep(500);
      final boolean played = beep.get().isPlaying();
      level.close();
      // After close the player must be in END, which means released, whether or not it played.
      assertEquals(ShadowMediaPlayer.State.END, shadowOf(beep.get()).getState());
      return played;
   }

   @Test
   public void anEmptyMessageShowsTheBlankPanelAndTheAngleComesBack() throws InterruptedException {
      final Level level = new Level();
      // An empty message draws the panel with no characters, the same as a frame drawn for empty
      // text. Setting null brings the angle back.
      level.lcd.setMessage("");
      Level.waitFor("blank panel", () -> level.host.shows(level.lcd, ""));
      level.lcd.setMessage(null);
      level.tilt(10.05, 0, 10);
      Level.waitFor("text reads +10.0*", () -> level.host.shows(level.lcd, "+10.0*"));
      level.close();
   }

   @Test
   public void aModeChosenInTheSettingsAppliesWhenTheLevelResumes() throws InterruptedException {
      final Level level = new Level();
      // Tapping settings must start CustomPreferences. Its intent is handed to PreferencesScreen,
      // which drives that screen while the level is paused.
      DonateScreenTest.tap(level.controller.get(), R.id.buttonsettings);
      final Intent intent = shadowOf(level.controller.get()).getNextStartedActivity();
      assertEquals(CustomPreferences.class.getName(), intent.getComponent().getClassName());

      level.controller.pause();
      new PreferencesScreen(intent).chooseOrientation(ScreenOrientation.Values.PORTRAIT);
      level.controller.resume();
      // PORTRAIT must become SCREEN_ORIENTATION_PORTRAIT once the level resumes and reads the
      // stored mode again.
      assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, level.controller.get().getRequestedOrientation());
      level.close();
   }

   @Test
   public void aRecreationKeepsHoldAndTheShownAngle() throws InterruptedException {
      final Level level = new Level();
      level.settleAt(10.05);
      level.slideHold(5, 180);

      // After the activity is rebuilt, the new instance must come back with hold on and the angle
      // it showed before, about 10.
      level.recreate();
      assertTrue(((LockButtonView) level.controller.get().findViewById(R.id.buttonhold)).isLockEnabled());
      assertEquals(10, level.lcd.getAngleX(), 0.1);
      level.close();
   }
}
