package com.eldenor.powerbubble.library;

/**
 * Calls onFrameDraw at most once per mDesiredTime ms while mRun is true and sleeps for the gap.
 */
public abstract class ConstantFpsThread extends Thread {
   private volatile boolean mRun = false;
   private volatile boolean mPause = false;
   private long mLastTime;
   protected long mDesiredTime;
      
   public ConstantFpsThread () {
      // init with default fps.
      setFps(30);
   }
   
   public boolean getRunning () {
      return mRun;
   }
   
   public boolean getPaused () {
      return mPause;
   }
   
   public void setRunning (boolean value) {
      mRun = value;
   }
   
   public void setPaused (boolean value) {
      mPause = value;
   }
   
   // Sets the time that must be between two calls to onFrameDraw from the given frames per second.
   public void setFps(int value) {
      // Integer division: 30 fps gives 33 ms, about 30.3 real fps. The value must not be 0.
      mDesiredTime = 1000 / value;
   }
   
   @Override
   public void run() {
      long current;
      long elapsedFrameTimeMillis;
      
      // Zero means no frame time is known yet, so the first pass only records the time.
      mLastTime = 0;
      while (mRun) {
         current = System.currentTimeMillis();
         elapsedFrameTimeMillis = current - mLastTime;

         // Only continue if enough time has elapsed since the last call of onFrameDraw.
         if (elapsedFrameTimeMillis >= mDesiredTime) {
         
            // Don't call the function for the first run, because the mLastTime value is not initialized.
            // If it is paused then also don't call the function.
            if (mLastTime > 0 && !mPause) {
               // While paused the time is still recorded, so the first frame after resuming gets
               // about one interval, not the whole pause.
               onFrameDraw(elapsedFrameTimeMillis);
            }
            
            // Save the time to let the next time the final time be calculated and
            // the last draw can be handled.
            mLastTime = current;
         }
         else { // We are drawing too early, get some sleep.
            try {
               Thread.sleep(mDesiredTime - elapsedFrameTimeMillis);
            } catch (InterruptedException e) {
               // An interrupt does not end the loop. Only setRunning(false) does.
               e.printStackTrace();
            }
         }
      }
   }
   
   // Will be called if the required time has passed.
   protected abstract void onFrameDraw(long millisSinceLastCall);
}
