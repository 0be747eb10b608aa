/*
 * A SurfaceView sized to the LCD background that runs an LcdThread for as long as its surface
 * exists. The thread is built in surfaceCreated from the context, settings manager and character
 * cache, so those setters must be called before the surface appears. Values given while no thread
 * runs are kept here and passed on at start: listener, sound, initial angle and lock. Messages and
 * angle changes sent while no thread exists are dropped. getAngleX falls back to the initial
 * angle. On destroy the thread is stopped and joined, so a later surface starts a new one.
 */
package com.eldenor.powerbubble.library.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.eldenor.powerbubble.library.AngleXListener;
import com.eldenor.powerbubble.library.LockListener;
import com.eldenor.powerbubble.library.R;
import com.eldenor.powerbubble.library.SettingsManager;

public class LcdSurfaceView extends SurfaceView implements SurfaceHolder.Callback, LockListener, AngleXListener {

	private int mBackgroundWidth;
	private int mBackgroundHeight;

	private Context mContext;
	private LcdThread mLcdThread = null;
	private LcdCharactersCache mLcdCharactersCache = null;
	private SettingsManager mSettingsManager = null;
	private OnLcdDrawListener mOnLcdDrawListener = null;

	private float mInitialAngleX = 0;
	private boolean mInitialHoldEnabled = false;

	private boolean mIsSoundEnabled = false;

	public LcdSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;

		Bitmap backgroundSrcBitmap = ((BitmapDrawable) context.getResources().getDrawable(
				R.drawable.lcd_background)).getBitmap();

		mBackgroundWidth = backgroundSrcBitmap.getWidth();
		mBackgroundHeight = backgroundSrcBitmap.getHeight();

		SurfaceHolder surfaceHolder = getHolder();
		// Registers this view for surface lifecycle callbacks, which create and stop the drawing
		// thread.
		surfaceHolder.addCallback(this);
	}

	public void setLcdCharactersCache(LcdCharactersCache value) {
		mLcdCharactersCache = value;
	}

	public void setSettingsManager(SettingsManager value) {
		mSettingsManager = value;
	}

	public void setEnableSound(boolean value) {
		mIsSoundEnabled = value;
		if (mLcdThread != null) {
			mLcdThread.setEnableSound(mIsSoundEnabled);
		}
	}

	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		// A thread already present is kept as is and not restarted.
		if (mLcdThread == null) {

			mLcdThread = new LcdThread(surfaceHolder,
					mContext,
					mSettingsManager,
					mLcdCharactersCache);

			mLcdThread.setOnLcdDrawListener(mOnLcdDrawListener);
			mLcdThread.setFps(40);
			mLcdThread.setEnableSound(mIsSoundEnabled);
			mLcdThread.setRunning(true);
			mLcdThread.setInitialAngleX(mInitialAngleX);
			mLcdThread.setLockEnabled(mInitialHoldEnabled);

			mLcdThread.start();

		}
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	public void surfaceDestroyed(SurfaceHolder holder) {

		if (mLcdThread != null) {

			// After setRunning(false), join is retried through interrupts until the thread has
			// ended, so the surface is never released while the thread might still be using it.
			mLcdThread.setRunning(false);
			boolean retry = true;
			while (retry) {
				try {

					mLcdThread.join();
					retry = false;
				} catch (InterruptedException e) {
				}
			}

			// Clearing the reference lets the next surfaceCreated build a fresh thread and makes
			// the forwarding methods fall back or do nothing.
			mLcdThread = null;
		}
	}

	public void setOnLcdDrawListener(OnLcdDrawListener listener) {
		mOnLcdDrawListener = listener;
		if (mLcdThread != null) {
			mLcdThread.setOnLcdDrawListener(listener);
		}
	}

	public String getMessage() {
		String message = null;

		if (mLcdThread != null) {
			message = mLcdThread.getMessage();
		}

		return message;
	}

	public void setMessage(String message) {
		if (mLcdThread != null) {
			mLcdThread.setMessage(message);
		}
	}

	public float getAngleX() {

		float angle = mInitialAngleX;

		if (mLcdThread != null) {
			angle = mLcdThread.getAngleX();
		}

		return angle;
	}

	public void setAngleX(float angle) {

		if (mLcdThread != null) {
			mLcdThread.setAngleX(angle);
		}
	}

	public void setInitialAngleX(float angle) {
		mInitialAngleX = angle;
	}

	/**
	 * While a thread runs, the stored value is left unchanged, so a later thread starts from the
	 * last value set while no thread ran.
	 */
	public void setLockEnabled(boolean lockEnabled) {
		if (mLcdThread != null) {
			mLcdThread.setLockEnabled(lockEnabled);
		}
		else {
			mInitialHoldEnabled = lockEnabled;
		}
	}

	public boolean isLockPossible() {
		boolean isPossible = false;

		if (mLcdThread != null) {
			isPossible = mLcdThread.isLockPossible();
		}

		return isPossible;
	}

	public void toggleLock() {
		if (mLcdThread != null) {
			mLcdThread.toggleLock();
		}
		else {
			mInitialHoldEnabled = !mInitialHoldEnabled;
		}
	}
	
	/**
	 * The measure specs are ignored; the view always asks for the background bitmap's pixel size.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(mBackgroundWidth, mBackgroundHeight);
	}

}
