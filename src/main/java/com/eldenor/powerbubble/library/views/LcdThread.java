/*
 * Runs a frame loop that renders either a level reading or a text message onto a SurfaceHolder
 * through an LcdDrawer. Callers set a target angle with setAngleX, and each frame eases the shown
 * angle toward it, redraws only when the visible text would change, and may beep once when the
 * bubble settles near zero. Setting a message replaces the angle text and resumes the loop, and
 * while the message is shown the lock is reported as not possible. With the lock on and no
 * message, the loop pauses, which freezes the shown value.
 */
package com.eldenor.powerbubble.library.views;

import android.content.Context;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import com.eldenor.powerbubble.library.ConstantFpsThread;
import com.eldenor.powerbubble.library.LockListener;
import com.eldenor.powerbubble.library.R;
import com.eldenor.powerbubble.library.SettingsManager;

public class LcdThread extends ConstantFpsThread implements LockListener{
  private SurfaceHolder mSurfaceHolder;
  private LcdDrawer mLcdDrawer;
  /**
   * Count of valid chars in mLcdText. It stays zero until the first draw, and checkChanges uses
   * that zero to force the first redraw.
   */
  private int mLcdTextLength = 0;
  private char[] mLcdText;
  /**
   * Ring buffer of the last ANGLES_AVG_SIZE shown angles, filled by playSound at
   * mLastAngleXAddIndex.
   */
  private float[] mLastAngelXValues;
  private int mLastAngleXAddIndex = 0;
  private float mDesiredAngleXValue = 0.0f;
  private float mCurrentAngleXValue = 0.0f;
  private float mLastAngleXValue = 0.0f;
  private boolean mLcdTextChanged = true;
  private char[] mMessageCharArray = null;
  private boolean mIsSoundEnabled = true;
  /**
   * Starts true, so no beep sounds until the reading has first left the level zone.
   */
  private boolean mLastFrameSoundPlayed = true; 
  private boolean mShowDecimals;
  private OnLcdDrawListener mOnLcdDrawListener = null;
  private boolean mIsHoldPossible = true; 
  private int mCurrentTextRepeatCount = 0;
  private int mLastTextRepeatCount = 0;
  private boolean mIsLockEnabled = false;
  private MediaPlayer mMediaPlayer;

  private static final int ANGLES_AVG_SIZE = 5;

  public LcdThread(SurfaceHolder surfaceHolder, Context context, SettingsManager settingsManager, LcdCharactersCache lcdCharactersCache) {
    mSurfaceHolder = surfaceHolder;
    mLcdDrawer = new LcdDrawer(context, lcdCharactersCache);
    mLcdText = new char[LcdDrawer.MAX_LCD_TEXT_LENGTH];
    mShowDecimals = settingsManager.getBoolean(SettingsManager.Settings.ENABLE_DECIMAL, true);
    mLastAngelXValues = new float[LcdThread.ANGLES_AVG_SIZE];
    mMediaPlayer = MediaPlayer.create(context, R.raw.beep);
  }
  
  public String getMessage() {
    String result = null;
    if (mMessageCharArray != null) {
      result = new String(mMessageCharArray, 0, mMessageCharArray.length);
    }
    return result;
  }

  public void setMessage(String message) {
    mCurrentTextRepeatCount = 0;
    mLastTextRepeatCount = 0;
    synchronized (this) {
      if (message != null) {
        mMessageCharArray = message.toCharArray();
        // The lock is blocked at once, and drawToSurfaceHolder allows it again after a draw with
        // no message.
        mIsHoldPossible = false;
        setPaused(false); // resume the thread
      } else {
        mMessageCharArray = null;
      }
    }
  }
  
  public float getAngleX() {
    return mCurrentAngleXValue;
  }
  
  public void setAngleX(float angleXValue) {
    synchronized (this) {
      mDesiredAngleXValue = angleXValue;
    }
  }
  
  public void setInitialAngleX(float angleXValue) {
    // Both values are set, so no easing happens, and the value is drawn right away on the calling
    // thread.
    synchronized (this) {
      mDesiredAngleXValue = angleXValue;
      mCurrentAngleXValue = angleXValue;
      //only draw
      drawToSurfaceHolder();
    }
  }
  
  public void setEnableSound(boolean enableSound) {
    mIsSoundEnabled = enableSound;
  }
  
  @Override
  public void setLockEnabled(boolean isLockEnabled) {
    mIsLockEnabled = isLockEnabled;
    
    // Unlocking always resumes the loop. Locking pauses it only when no message is shown;
    // otherwise drawToSurfaceHolder pauses it once the message is gone.
    if (mMessageCharArray == null || !mIsLockEnabled) {
      setPaused(mIsLockEnabled);
    }
  }
  
  @Override
  public boolean isLockPossible() {
    return mIsHoldPossible;
  }

  @Override
  public void toggleLock() {
    setLockEnabled(!mIsLockEnabled);
  }
  
  public void setOnLcdDrawListener(OnLcdDrawListener onLcdDrawListener) {
    mOnLcdDrawListener = onLcdDrawListener;
  }

  /**
   * Frees the beep once the loop has ended, as each surface gets a new thread with its own.
   */
  @Override
  public void run() {
    super.run();
    if (mMediaPlayer != null) {
      mMediaPlayer.release();
    }
  }

  @Override
  protected void onFrameDraw(long timeElapsed) {
    calculateAngleX(timeElapsed);
    checkChanges();

    if (mIsSoundEnabled && mMessageCharArray == null) {
      playSound();
    }
    
    if (mLcdTextChanged) {
      drawToSurfaceHolder();
    }
  }

  private void drawToSurfaceHolder() {
    Canvas canvas = null;
    try {
      // A NullPointerException from locking or drawing is swallowed, which skips the frame, and
      // the canvas is posted back only when one was obtained.
      canvas = mSurfaceHolder.lockCanvas(null);
      prepareString();
      mLcdDrawer.setText(mLcdText, mLcdTextLength);
      mLcdDrawer.draw(canvas);
    } catch (NullPointerException e) {
      // ignored
    } finally {
      if (canvas != null) {
        mSurfaceHolder.unlockCanvasAndPost(canvas);
      }
    }
    // Pausing after the draw keeps the locked value on screen while the loop stops.
    if (mMessageCharArray == null && mIsLockEnabled) {
      setPaused(true);
    }
    
    // lock is not possible while a message is shown
    mIsHoldPossible = mMessageCharArray == null;
    
    // check current text repeat value
    mCurrentTextRepeatCount = mLcdDrawer.getTextRepeatCount();
    // The listener is told only when the drawer's repeat count differs from the last one reported.
    // It is called directly, so a listener must be set before the count first changes.
    if (mCurrentTextRepeatCount != mLastTextRepeatCount) {
      mOnLcdDrawListener.onTextRepeatCountChanged(mLcdDrawer.getTextRepeatCount());
      mLastTextRepeatCount = mLcdDrawer.getTextRepeatCount();
    }
  }
  
  private void calculateAngleX(long timeElapsed) {
    // Moves the shown angle toward the target by a step that grows with distance and frame time,
    // then snaps to the target once within 0.1 (decimals) or 1.0 degree. Example with timeElapsed
    // equal to mDesiredTime: a distance of 20 gives a step of 20/3, about 6.7; a distance of 2
    // gives 0.2; a distance of 0.5 gives 0.1.
    float distanceSigned = mDesiredAngleXValue - mCurrentAngleXValue;
    float distanceUnsigned = Math.abs( mDesiredAngleXValue - mCurrentAngleXValue);
    if (mShowDecimals && ( distanceUnsigned > 0.1) || (!mShowDecimals && distanceUnsigned > 1.0f)) {
      float speed = 0f; // speed for this frame 
      if (distanceUnsigned > 10f) {
        speed = (timeElapsed/mDesiredTime)* distanceUnsigned / 3f;
      } else if (distanceUnsigned > 4f) {
        speed = (timeElapsed/mDesiredTime)* distanceUnsigned / 5f;
      } else if (distanceUnsigned > 1f) {
        speed = (timeElapsed/mDesiredTime)* distanceUnsigned / 10f;
      } else if (distanceUnsigned > 0.7) {
        speed = (timeElapsed/mDesiredTime)* 0.2f;
      } else {
        speed = (timeElapsed/mDesiredTime)* 0.1f;
      }
      // Never overshoots: the last step lands exactly on the target.
      if (distanceUnsigned - speed < 0) {
        speed = distanceUnsigned;
      }

      float direction = Math.signum(distanceSigned);

      mCurrentAngleXValue += direction * speed; 
    } else {
      mCurrentAngleXValue = mDesiredAngleXValue;
    }
  }

  private void checkChanges() {
    // A redraw is needed on the first frame, on every frame while a message is shown, or when the
    // angle crosses a tenth boundary. For example, 1.23 and 1.27 both floor to 12 and skip the
    // redraw, while 1.31 floors to 13 and redraws.
    mLcdTextChanged = false;
    //message
    if (mMessageCharArray != null) {
      mLcdTextChanged = true;
      // force the angle string to be redrawn afterwards
      mLastAngleXValue = Float.MAX_VALUE;
    } else {
      // normal angle x
      if (mLcdTextLength == 0 || ((int) Math.floor(mCurrentAngleXValue * 10F) != (int) Math.floor(mLastAngleXValue * 10F))) {
        mLastAngleXValue = mCurrentAngleXValue;
        mLcdTextChanged = true;
      }
    }
  }
  
  private void prepareString() {
    // Builds a sign, two integer digits, an optional tenth and a '*' suffix. For example, 12.34
    // becomes "+12.3*" (length 6), -3.5 becomes "-03.5*", and values within 0.1 of zero get a
    // space instead of a sign. A message is copied as is into the fixed buffer of
    // LcdDrawer.MAX_LCD_TEXT_LENGTH chars.
    int i = 0;
    mLcdTextLength = 0;
    if (mMessageCharArray!= null) {
      mLcdTextLength = mMessageCharArray.length;
      for (i = 0 ; i < mLcdTextLength ; i++) {
        mLcdText[i] = mMessageCharArray[i];
      }
    } else {
      //angleX
      if (mCurrentAngleXValue > -0.1 && mCurrentAngleXValue < 0.1) {
        mLcdText[i++] = ' ';
      } else {
        mLcdText[i++] = (mCurrentAngleXValue >= 0) ? '+' : '-';
      }
      // Below 10 the tens digit is padded with '0', so the field width stays fixed.
      if ((int) Math.abs(mCurrentAngleXValue) >= 10) {
        mLcdText[i++] = Character.forDigit((int)(Math.abs(mCurrentAngleXValue)/ 10F) % 10, 10);
      } else {
        mLcdText[i++] = '0';
      }
      mLcdText[i++] = Character.forDigit((int) Math.abs(mCurrentAngleXValue) % 10, 10);

      if (mShowDecimals) {
        mLcdText[i++] = '.';
        mLcdText[i++] = Character.forDigit((int)(Math.abs(mCurrentAngleXValue) * 10F) % 10, 10);
      }

      mLcdText[i++] = '*';
      mLcdTextLength = i;
    }
  }
  
  private void playSound() {
    // calculate angle speed
    float angleXSpeed, lastAngleX = 0.0f, bubblePostionXAvreage = 0.0f;
    
    // Each call stores the shown angle and advances the index modulo ANGLES_AVG_SIZE.
    mLastAngelXValues[mLastAngleXAddIndex++] = mCurrentAngleXValue;
    mLastAngleXAddIndex = (mLastAngleXAddIndex % LcdThread.ANGLES_AVG_SIZE);
    
    float min = Float.MAX_VALUE;
    float max = -Float.MAX_VALUE;
    // calcualte avg
    for (int i = 0; i < LcdThread.ANGLES_AVG_SIZE; i++) {
      lastAngleX = mLastAngelXValues[i];
      bubblePostionXAvreage += lastAngleX;
      
      if (lastAngleX < min) {
        min = lastAngleX;
      }
      if (lastAngleX > max) {
        max = lastAngleX;
      }
    }
    
    // average
    bubblePostionXAvreage = bubblePostionXAvreage / LcdThread.ANGLES_AVG_SIZE;
    // the difference between biggest and smallest element
    angleXSpeed = Math.abs(max - min);
    
    // Beeps once when the 5-sample average is within 0.1 of zero and the samples span less than
    // 0.2, that is, when the bubble rests level. The flag then blocks repeats until the reading
    // leaves that zone.
    if (bubblePostionXAvreage > -0.1 && bubblePostionXAvreage < 0.1 && angleXSpeed < 0.2) {
      if (!mLastFrameSoundPlayed) {
        mLastFrameSoundPlayed = true;
        if (mMediaPlayer != null) {
          mMediaPlayer.start();
        }
      }
    } else {
      mLastFrameSoundPlayed = false;
    }
  }

}
