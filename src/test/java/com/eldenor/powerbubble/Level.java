package com.eldenor.powerbubble;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.eldenor.powerbubble.library.views.LcdSurfaceView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** Starts the main screen as a user would, hosts its lcd and feeds it readings and touches. */
class Level {
   final ActivityController<MainActivityFree> controller;
   LcdSurfaceView lcd;
   LcdHost host;
   private final Sensor mAccelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

   Level() {
      controller = Robolectric.buildActivity(MainActivityFree.class).setup();
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
      hostLcd();
   }

   /** Recreates the screen, as a rotation does, and hosts the new lcd. */
   void recreate() {
      controller.pause();
      lcd.surfaceDestroyed(host);
      controller.recreate();
      shadowOf(Looper.getMainLooper()).idle();
      hostLcd();
   }

   private void hostLcd() {
      lcd = (LcdSurfaceView) controller.get().findViewById(R.id.lcdnumberssurfaceview);
      host = new LcdHost(lcd);
      lcd.surfaceCreated(host);
   }

   /** Sends readings of a device tilted by degrees along the screen's x axis at rotation 0 or 1. */
   void tilt(double degrees, int rotation, int count) {
      final float g = SensorManager.GRAVITY_EARTH;
      final float along = (float) (g * Math.sin(Math.toRadians(degrees)));
      final float z = (float) (g * Math.cos(Math.toRadians(degrees)));
      final float[] values = rotation == 0 ? new float[] { along, 0, z } : new float[] { 0, -along, z };
      final SensorManager sensorManager = (SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE);
      for (int i = 0; i < count; i++) {
         shadowOf(sensorManager).sendSensorEventToListeners(
               SensorEventBuilder.newBuilder().setSensor(mAccelerometer).setValues(values).build());
      }
   }

   /** Tilts the device at rotation 0 and waits until the lcd shows the angle. */
   void settleAt(double degrees) throws InterruptedException {
      tilt(degrees, 0, 10);
      waitFor("angle settles", () -> Math.abs(lcd.getAngleX() - degrees) < 0.1);
   }

   void touch(int viewId, int action, float x) {
      touch(controller.get(), viewId, action, x);
   }

   static void touch(Activity activity, int viewId, int action, float x) {
      final long now = SystemClock.uptimeMillis();
      activity.findViewById(viewId).dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 10, 0));
   }

   /** Slides the hold knob from one x to another. */
   void slideHold(float fromX, float toX) throws InterruptedException {
      slideHold(fromX, toX, MotionEvent.ACTION_UP);
   }

   /** Slides the hold knob from one x to another and ends the gesture with the given action. */
   void slideHold(float fromX, float toX, int endAction) throws InterruptedException {
      touch(R.id.buttonhold, MotionEvent.ACTION_DOWN, fromX);
      Thread.sleep(20);
      touch(R.id.buttonhold, MotionEvent.ACTION_MOVE, toX);
      touch(R.id.buttonhold, endAction, toX);
   }

   void pressCalibrate(long millis) throws InterruptedException {
      touch(R.id.buttoncalibrate, MotionEvent.ACTION_DOWN, 10);
      Thread.sleep(millis);
      touch(R.id.buttoncalibrate, MotionEvent.ACTION_UP, 10);
   }

   /** The colour that the hold slider shows at x, halfway down. */
   int holdColour(int x) {
      final View hold = controller.get().findViewById(R.id.buttonhold);
      final Bitmap shown = Bitmap.createBitmap(hold.getMeasuredWidth(), hold.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
      hold.draw(new Canvas(shown));
      return shown.getPixel(x, shown.getHeight() / 2);
   }

   String text(int id) {
      return controller.get().getString(id);
   }

   void close() {
      lcd.surfaceDestroyed(host);
      controller.pause().stop().destroy();
   }

   static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
      final long end = System.currentTimeMillis() + 20000;
      while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
         Thread.sleep(20);
      }
      assertTrue(what, condition.getAsBoolean());
   }
}
