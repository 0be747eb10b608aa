package com.eldenor.powerbubble.library;

import android.content.Context;

import com.eldenor.powerbubble.library.views.LcdSurfaceView;

import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Logger;

/**
 * A press held for 1000 ms flags calibration. A release before 500 ms shows a hint instead, and
 * 500 to 999 ms shows nothing.
 */
public class CalibrateButtonListener implements TouchableButtonImageListener {
   private LcdSurfaceView mLcdSurfaceView = null;
   private Timer mTimer;
   private long mPressTime = 0;
   private volatile boolean mIsCalibrating = false;
   private boolean mIsHoldEnabled  = false;
   
   public CalibrateButtonListener() {
   }
   
   public void setLcdSurfaceView(LcdSurfaceView value) {
      mLcdSurfaceView = value;
   }
   
   public void setIsHoldEnabled(boolean isHoldEnabled) {
      mIsHoldEnabled = isHoldEnabled;
   }
   
   @Override
   public void onPress(final Context context) {
      mPressTime = System.currentTimeMillis();
      
      Logger.getLogger("aaaaa").info("PRESSSSSSSSSSSSSSSSS");
      
      // With hold the calibration button must be handled different to avoid calibration when pressed for longer.
      if (!mIsCalibrating && !mIsHoldEnabled) {
         mTimer = new Timer();
         
         // The task runs on the Timer's own thread, not on the UI thread.
         mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
               mIsCalibrating = true;
               mLcdSurfaceView.setMessage(context.getResources().getString(R.string.calibration_lcd));
            }
         }, 1000);
      }
   }

   @Override
   public void onRelease(Context context) {
      // Releasing before the second has passed cancels the pending calibration flag.
      if (mTimer != null) {
         mTimer.cancel();
         mTimer = null;
      }
      
      // During calibration this is called as well. So make sure there is not calibration when we are here.
      if (!mIsCalibrating) {
         long pressDuration = (System.currentTimeMillis() - mPressTime);
         if (pressDuration < 500) {
            // There was just a little touch, so show calibration help
            if (mIsHoldEnabled) {
               mLcdSurfaceView.setMessage(context.getResources().getString(R.string.disable_lock_to_calibrate));
            }
            else {
               mLcdSurfaceView.setMessage(context.getResources().getString(R.string.hold_to_calibrate_lcd));
            }
         }
      }
   }
   
   public boolean getIsCalibrating() {
      return mIsCalibrating;
   }
   
   /**
    * Only drops the timer reference and does not cancel it.
    */
   public void onCalibrationFinished () {
      mIsCalibrating = false;
      mTimer = null;
   }
}
