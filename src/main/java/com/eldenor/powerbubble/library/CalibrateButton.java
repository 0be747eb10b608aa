/*
 * Image button that starts a sensor calibration after a long press and shows status text on an
 * LCD-style surface view. The press timing is done by a CalibrateButtonListener. When the view
 * reports a text repeat, the button checks the listener's calibrating flag and, if set, starts the
 * Calibrator. Calibrator then calls onCalibrationFinished on this button, which clears the message
 * and resets the listener. The lock state is passed to the listener so that holding the button
 * cannot start a calibration while locked.
 */
package com.eldenor.powerbubble.library;

import android.content.Context;
import android.util.AttributeSet;

import com.eldenor.powerbubble.library.views.LcdSurfaceView;
import com.eldenor.powerbubble.library.views.OnLcdDrawListener;

public class CalibrateButton extends TouchableButtonImage implements CalibrationListener, LockListener  {
   
   /**
    * Held so it can be passed to the listener and so messages can be shown; stays null until
    * setLcdSurfaceView is called.
    */
   private LcdSurfaceView mLcdSurfaceView = null;
   private Calibrator mCalibrator = null;
   private Context mContext;
   private boolean mIsHoldEnabled = false;

   public CalibrateButton(Context context, AttributeSet attrs) {
      super(context, attrs);
      mContext = context;
      initResources(R.drawable.button_calibrate_released, R.drawable.button_calibrate_pressed);
      
      // Add the listener that handles touch events.
      setListener(new CalibrateButtonListener());
   }
   
   /**
    * When called from the constructor the view is still null, so setLcdSurfaceView has to pass the
    * view to the listener again later.
    */
   public void setListener(CalibrateButtonListener listener) {
      super.setListener(listener);
      
      if (listener != null) {
         listener.setLcdSurfaceView(mLcdSurfaceView);
      }
   }
   
   // Sets a reference to the lcd surface view to update it with status messages.
   public void setLcdSurfaceView(LcdSurfaceView value) {
      mLcdSurfaceView = value;
      
      // The casts in this class assume the held listener is a CalibrateButtonListener, which the
      // constructor installs.
      if (mListener != null && mLcdSurfaceView != null) {
         ((CalibrateButtonListener)mListener).setLcdSurfaceView(mLcdSurfaceView);
         
         // Calibration starts only after the "hold to calibrate" text has been shown at least
         // once, that is, on a repeat-count change while the listener's flag is set.
         mLcdSurfaceView.setOnLcdDrawListener(new OnLcdDrawListener() {
            @Override
            public void onTextRepeatCountChanged(int textRepeatCount) {
               if (mCalibrator != null) {
                  // Start with calibration if it is enabled.
                  if (((CalibrateButtonListener)mListener).getIsCalibrating()) {
                     mLcdSurfaceView.setMessage(mContext.getResources().getString(R.string.wait_lcd));
                     // Calibrator then collects the next 60 uncalibrated angle samples and reports
                     // back through onCalibrationFinished.
                     mCalibrator.startCalibration();
                  }
                  else {
                     mLcdSurfaceView.setMessage(null);
                  }
               }
            }
         });
      }
   }
   
   public void setCalibrator(Calibrator value) {
      mCalibrator = value;
   }
   
   @Override
   public void onCalibrationFinished () {
      mLcdSurfaceView.setMessage(null);
      ((CalibrateButtonListener)mListener).onCalibrationFinished();
   }

   @Override
   public void toggleLock() {
      // Flips the stored state and forwards it through setLockEnabled, so the listener always gets
      // the new value.
      setLockEnabled(!mIsHoldEnabled);
   }

   @Override
   public boolean isLockPossible() {
      return true;
   }

   /**
    * Stores the state and tells the listener.
    */
   @Override
   public void setLockEnabled(boolean value) {
      mIsHoldEnabled = value;
      if (mListener != null) {
         ((CalibrateButtonListener)mListener).setIsHoldEnabled(mIsHoldEnabled);
      }
   }
}
