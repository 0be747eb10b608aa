/*
 * Shows a touch-driven lock slider. The view owns a LockButtonViewThread that draws the knob into
 * a bitmap, and it paints that bitmap and forwards every touch to the thread. The thread exists
 * only while the window is visible and is rebuilt from mIsLockEnabled on each start. Whenever the
 * knob's LEFT or RIGHT position changes, the new lock state is pushed to every registered
 * LockListener. Before each touch the listeners are asked whether locking is allowed, and one
 * refusal is enough.
 */
package com.eldenor.powerbubble.library.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.eldenor.powerbubble.library.LockListener;
import com.eldenor.powerbubble.library.R;

import java.util.ArrayList;

public class LockButtonView extends View implements View.OnTouchListener {
    private LockButtonViewThread mLockButtonViewThread;
    private boolean mIsLockEnabled = false;
    private boolean mIsLockPossible = true;
    private Context mContext;
    private Paint mPaint;
    private int mBackgroundWidth;
    private int mBackgroundHeight;
    /**
     * Null until the first touch, so that touch always dispatches the current state.
     */
    private LockButtonDirection.Direction mLastPostion; 
    private ArrayList<LockListener> mLockListeners;

    public LockButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setOnTouchListener(this);
        mLockListeners = new ArrayList<LockListener>();
        Bitmap bitmap = ((BitmapDrawable) context.getResources().getDrawable(
                R.drawable.button_lock_background)).getBitmap();
        mBackgroundWidth = bitmap.getWidth();
        mBackgroundHeight = bitmap.getHeight();
        mPaint = new Paint();
    }

    public boolean isLockEnabled() {
        return mIsLockEnabled;
    }

    public void forceHoldEnabled() {
        mIsLockEnabled = true;
        // Without a running thread only the flag is set, and startThread later builds the thread
        // at the right position and dispatches the state.
        if (mLockButtonViewThread != null) {
            mLockButtonViewThread.forcePostionRight();
            dispatchLockListener(mIsLockEnabled); // update
        }
    }
    
    public void addLockListener(LockListener lockListener) {
        mLockListeners.add(lockListener);
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        updateIsLockPossible();

        // The allowance is passed before the event, so the drag is clamped by it.
        mLockButtonViewThread.setIsHoldPossible(mIsLockPossible);
        mLockButtonViewThread.onTouch(motionEvent);
        // events
        LockButtonDirection.Direction currentPostion = mLockButtonViewThread.getPostion();
        if (mLastPostion != currentPostion) {
            // The lock is on only at RIGHT, and listeners are called only when the position
            // differs from the last touch's.
            mIsLockEnabled = currentPostion == LockButtonDirection.Direction.RIGHT;
            dispatchLockListener(mIsLockEnabled);
        }
        mLastPostion = currentPostion;
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mLockButtonViewThread != null) {
            canvas.drawBitmap(mLockButtonViewThread.getBitmap(), getPaddingLeft(), getPaddingTop(),
                    mPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Size comes from the background bitmap plus padding; the measure specs are ignored.
        setMeasuredDimension(getPaddingLeft() + mBackgroundWidth + getPaddingRight(),
                getPaddingTop() + mBackgroundHeight + getPaddingBottom());
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            startThread();
        } else {
            stopThread();
        }
    }

    @Override
    protected void finalize() {
        stopThread();
        setOnTouchListener(null);
    }

    private void startThread() {
        if (mLockButtonViewThread == null) {
            // The null check keeps repeated VISIBLE callbacks from starting a second thread.
            mLockButtonViewThread = new LockButtonViewThread(this, mContext, mIsLockEnabled);
            mLockButtonViewThread.setRunning(true);
            mLockButtonViewThread.setFps(30);
            mLockButtonViewThread.start();
            dispatchLockListener(mIsLockEnabled); // update
        }
    }

    private void stopThread() {
        if (mLockButtonViewThread != null) {
            // Clearing running first lets the loop end, and join then waits for it. Join is
            // retried after interruptions, so the thread is gone before the reference is dropped.
            mLockButtonViewThread.setRunning(false);
            boolean retry = true;
            while (retry) {
                try {
                    mLockButtonViewThread.join();
                    retry = false;
                } catch (InterruptedException e) {
                    // we will try it again and again...
                }
            }
            mLockButtonViewThread = null;
        }
    }

    private void updateIsLockPossible() {
        mIsLockPossible = true;
        for (LockListener lockListener : mLockListeners) {
            if (!lockListener.isLockPossible()) {
                mIsLockPossible = false;
                break;
            }
        }
    }

    private void dispatchLockListener(Boolean isLockEnabled) {
        for (LockListener lockListener : mLockListeners) {
            lockListener.setLockEnabled(isLockEnabled);
        }
    }
}
