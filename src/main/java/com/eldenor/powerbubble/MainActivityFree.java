/*
 * Runs the level screen: an optional splash, then a layout whose lcd view shows the smoothed,
 * calibrated tilt along the screen's x axis. Readings arrive between onResume and onPause; each is
 * averaged, passed uncorrected to the Calibrator, then shown minus that rotation's correction. The
 * lcd field stays null until showLevel runs, which the sensor, pause and save paths test. Hold
 * state and shown angle survive recreation through the saved bundle.
 */
package com.eldenor.powerbubble;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;

import com.eldenor.powerbubble.library.Average;
import com.eldenor.powerbubble.library.CalibrateButton;
import com.eldenor.powerbubble.library.Calibrator;
import com.eldenor.powerbubble.library.Commons;
import com.eldenor.powerbubble.library.IntentsManager;
import com.eldenor.powerbubble.library.MainActivityResourcesScaler;
import com.eldenor.powerbubble.library.PowerBubbleApplication;
import com.eldenor.powerbubble.library.ScreenOrientation;
import com.eldenor.powerbubble.library.SettingsManager;
import com.eldenor.powerbubble.library.TouchableButtonImage;
import com.eldenor.powerbubble.library.TouchableButtonImageListener;
import com.eldenor.powerbubble.library.views.LcdCharactersCache;
import com.eldenor.powerbubble.library.views.LcdSurfaceView;
import com.eldenor.powerbubble.library.views.LockButtonView;

/**
 * The level: shows the splash, then the lcd with the x angle from the accelerometer, the calibrate
 * button, the hold slider and the settings button.
 */
public class MainActivityFree extends Activity implements SensorEventListener {
   /**
    * Splash duration in milliseconds before showLevel runs.
    */
   private static final long SPLASH_TIME = 2000;
   /**
    * Bundle keys written in onSaveInstanceState and read back in showLevel.
    */
   private static final String STATE_HOLD = "hold";
   private static final String STATE_ANGLE_X = "angleX";

   private SettingsManager mSettingsManager;
   private ScreenOrientation mScreenOrientation;
   private Calibrator mCalibrator;
   private Average mAverage;
   private SensorManager mSensorManager;
   /**
    * Null during the splash; assigned in showLevel.
    */
   private LcdSurfaceView mLcdSurfaceView = null;
   private LockButtonView mLockButtonView = null;
   /**
    * Captured in onPause so onSaveInstanceState never reads the lcd view.
    */
   private float mShownAngleX = 0;

   @Override
   protected void onCreate(final Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      mSettingsManager = new SettingsManager(this);
      mScreenOrientation = new ScreenOrientation(mSettingsManager);
      mCalibrator = new Calibrator(mSettingsManager);
      // Averages the raw angle over the last 10 readings.
      mAverage = new Average(10);
      mSensorManager = (SensorManager)getSystemService(Context.SENSOR_SERVICE);
      Commons.getInstance().initResolutionMultipliers(this);

      // A recreation (e.g. a rotation) goes straight back to the level.
      if (savedInstanceState == null && mSettingsManager.getBoolean(SettingsManager.Settings.ENABLE_SPLASH, true)) {
         setContentView(R.layout.splash);
         final View rootView = findViewById(android.R.id.content);
         // Posted so the root view's width and height are read after layout.
         rootView.post(new Runnable() {
            @Override
            public void run() {
               new MainActivityResourcesScaler(MainActivityFree.this).scaleSplashResources(rootView.getWidth(), rootView.getHeight());
            }
         });
         // showLevel gets null because the splash only shows on a fresh start, with nothing to
         // restore.
         rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
               showLevel(null);
            }
         }, SPLASH_TIME);
      }
      else {
         showLevel(savedInstanceState);
      }
   }

   /**
    * Wires the level's views: the lcd gets the shared character cache, the calibrator and
    * calibrate button reference each other, and the hold slider notifies both.
    */
   private void showLevel(Bundle savedInstanceState) {
      setContentView(R.layout.main);
      new MainActivityResourcesScaler(this).scaleResources();

      final LcdCharactersCache lcdCharactersCache = PowerBubbleApplication.getLcdCharactersCache();
      // The cache lives in the application, so it is built once and reused across recreations.
      if (!lcdCharactersCache.isCacheInitialized()) {
         lcdCharactersCache.initializeCache(this);
      }
      mLcdSurfaceView = findViewById(R.id.lcdnumberssurfaceview);
      mLcdSurfaceView.setLcdCharactersCache(lcdCharactersCache);
      mLcdSurfaceView.setSettingsManager(mSettingsManager);
      mLcdSurfaceView.setEnableSound(mSettingsManager.getBoolean(SettingsManager.Settings.ENABLE_SOUND, true));

      final CalibrateButton calibrateButton = findViewById(R.id.buttoncalibrate);
      calibrateButton.setLcdSurfaceView(mLcdSurfaceView);
      calibrateButton.setCalibrator(mCalibrator);
      mCalibrator.setCalibrationListener(calibrateButton);

      mLockButtonView = findViewById(R.id.buttonhold);
      mLockButtonView.addLockListener(mLcdSurfaceView);
      mLockButtonView.addLockListener(calibrateButton);

      final TouchableButtonImage settingsButton = findViewById(R.id.buttonsettings);
      settingsButton.initResources(R.drawable.button_settings_released, R.drawable.button_settings_pressed);
      settingsButton.setListener(new TouchableButtonImageListener() {
         @Override
         public void onPress(Context context) {}

         @Override
         public void onRelease(Context context) {
            IntentsManager.startCustomPreferencesActivity(context);
         }
      });

      // A bundle saved during the splash lacks both keys, so the angle reads 0 and hold stays off.
      if (savedInstanceState != null) {
         mLcdSurfaceView.setInitialAngleX(savedInstanceState.getFloat(STATE_ANGLE_X));
         if (savedInstanceState.getBoolean(STATE_HOLD)) {
            mLockButtonView.forceHoldEnabled();
         }
      }
   }

   @Override
   protected void onResume() {
      super.onResume();
      // A mode chosen or a reset made in the settings applies here.
      mScreenOrientation.updateActivity(this);
      mCalibrator.updateFromSettings();
      // onPause removes this listener, so readings stop while paused.
      mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
   }

   @Override
   protected void onPause() {
      mSensorManager.unregisterListener(this);
      if (mLcdSurfaceView != null) {
         // Kept here, as the lcd's surface and the angle it shows may be gone when the state is saved.
         mShownAngleX = mLcdSurfaceView.getAngleX();
      }
      super.onPause();
   }

   @Override
   protected void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      // Nothing is saved while the splash shows, as the hold view does not exist yet.
      if (mLcdSurfaceView != null) {
         outState.putBoolean(STATE_HOLD, mLockButtonView.isLockEnabled());
         outState.putFloat(STATE_ANGLE_X, mShownAngleX);
      }
   }

   /**
    * Takes the reading's component along the screen's x axis for the display rotation, as an
    * angle in degrees, smoothed over 10 readings.
    */
   @Override
   public void onSensorChanged(SensorEvent event) {
      // Readings during the splash are not shown.
      if (mLcdSurfaceView == null) {
         return;
      }
      final float[] values = event.values;
      // Picks the component along the screen's x axis by display rotation, 0 to 3; rotation 1 uses
      // -values[1], rotation 2 uses -values[0].
      final float[] screenX = { values[0], -values[1], -values[0], values[1] };
      final int rotation = getWindowManager().getDefaultDisplay().getRotation();
      final double length = Math.sqrt(values[0] * values[0] + values[1] * values[1] + values[2] * values[2]);

      // Dividing by the vector's length gives the tilt's sine whatever gravity's strength: values
      // (4.9, 0, 8.49) at rotation 0 give length 9.8, ratio 0.5, angle 30 degrees.
      mAverage.add((float)Math.toDegrees(Math.asin(screenX[rotation] / length)));
      final float angleX = mAverage.get();

      // The calibrator sees the uncorrected average for this rotation; the display gets it minus
      // that rotation's correction.
      mCalibrator.setNotCalibratedAngleX(angleX, rotation);
      mLcdSurfaceView.setAngleX(angleX - mCalibrator.getCorrection(rotation));
   }

   @Override
   public void onAccuracyChanged(Sensor sensor, int accuracy) {}
}
