/*
 * Animates a two-position lock slider: a knob bitmap drawn over a background into one reusable
 * ARGB bitmap that the parent view paints. Touch events arrive on the UI thread and move the knob
 * with the finger. On release a speed of +1 or -1 is chosen, and the frame loop slides the knob to
 * that end and then pauses itself. LockButtonView reads the LEFT or RIGHT position as the lock
 * state. When hold is not possible, dragging stops at the middle and every release sends the knob
 * left.
 */
package com.eldenor.powerbubble.library.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

import com.eldenor.powerbubble.library.Commons;
import com.eldenor.powerbubble.library.ConstantFpsThread;
import com.eldenor.powerbubble.library.R;
import com.eldenor.powerbubble.library.views.LockButtonDirection.Direction;

public class LockButtonViewThread extends ConstantFpsThread {
    private Bitmap mButtonBitmap;
    private Bitmap mBackgroundBitmap;
    private Bitmap mDestBitmap;
    private Canvas mCanvas;
    private Paint mPaint;
    private LockButtonDirection mHoldButtonDirection;
    private float mResolutionMultiplier;
    private float mSpeed;
    private Direction mCurrentPostion = Direction.LEFT;
    private long mActionDownTime = 0L;

    private boolean mIsPressed = false;
    private boolean mIsHoldPossible = true;
    /**
     * mCurrentX is the knob's left edge. mCurrentStartX and mGestureStartX hold the knob and
     * finger x at ACTION_DOWN, and both are -1 before any press.
     */
    private float mCurrentX = 0.0f, mCurrentStartX = -1, mGestureStartX = -1;

    private View mParentView;

    public LockButtonViewThread(View parentView, Context context, boolean isLockEnabled) {
        mParentView = parentView;
        mResolutionMultiplier = Commons.getInstance().getResolutionWidthMultiplier();

        mBackgroundBitmap = ((BitmapDrawable) context.getResources().getDrawable(
                R.drawable.button_lock_background)).getBitmap();
        mButtonBitmap = ((BitmapDrawable) context.getResources().getDrawable(R.drawable.button_lock))
                .getBitmap();

        mDestBitmap = Bitmap.createBitmap(mBackgroundBitmap.getWidth(),
                mBackgroundBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        mCanvas = new Canvas(mDestBitmap);
        mPaint = new Paint();

        mHoldButtonDirection = new LockButtonDirection();
        if (isLockEnabled) {
            forcePostionRight();
        }
    }

    public Direction getPostion() {
        return mCurrentPostion;
    }

    /**
     * Not clamped like a drag, and the thread is resumed so the knob is redrawn where it is put.
     */
    public void forcePostionRight() {
        mCurrentX = mBackgroundBitmap.getWidth() - mButtonBitmap.getWidth();
        setPaused(false);
    }

    public void setIsHoldPossible(boolean isHoldPossible) {
        mIsHoldPossible = isHoldPossible;
    }

    public void onTouch(MotionEvent motionEvent) {
        // The checks are not exclusive: a DOWN also falls through to the follow block, so the knob
        // is drawn under the finger at once.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && !mIsPressed) {
            onActionDown(motionEvent.getX());
        }

        // button is released, or the gesture was taken over by a parent
        if ((motionEvent.getAction() == MotionEvent.ACTION_UP
                || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && mIsPressed) {
            onActionUp(motionEvent.getX());
        }
        // button is held: follow the finger
        if (mIsPressed) {
            mHoldButtonDirection.calculate(motionEvent.getX());

            // The knob moves by the finger's offset from where the press began. For example, a
            // knob starting at 30 with the finger going from 100 to 140 gives 70 before clamping.
            setCurrentX(mCurrentStartX + motionEvent.getX() - mGestureStartX);
            updatePostionByCurrentX();
            draw();
            mParentView.postInvalidate();
        }
    }

    public Bitmap getBitmap() {
        return mDestBitmap;
    }

    @Override
    protected void onFrameDraw(long timeElapsed) {
        calculateCurrentX(timeElapsed);
        draw();
        mParentView.postInvalidate();
    }

    private void setCurrentX(float currentX) {
        float value = currentX;
        // Clamp range: with a background of 200 and a knob of 80, hold possible allows 0 to 120.
        // Otherwise the range is 0 to 60, the middle, so the knob cannot reach the locked side.
        if (value < 0) {
            value = 0;
        }

        if (mIsHoldPossible) {
            if (value > mBackgroundBitmap.getWidth() - mButtonBitmap.getWidth()) {
                value = mBackgroundBitmap.getWidth() - mButtonBitmap.getWidth();
            }
        } else {
            if (value > mBackgroundBitmap.getWidth() / 2 - mButtonBitmap.getWidth() / 2) {
                value = mBackgroundBitmap.getWidth() / 2 - mButtonBitmap.getWidth() / 2;
            }
        }
        mCurrentX = value;
    }

    private void onActionDown(float startX) {
        // change state
        mIsPressed = true;
        // start timer
        mActionDownTime = System.currentTimeMillis();
        mHoldButtonDirection.reset();
        // set 0 of start position
        mGestureStartX = startX;
        // Recording both start points lets onTouch apply relative drags wherever the knob was
        // grabbed.
        mCurrentStartX = mCurrentX;
    }

    /**
     * Decides where the released knob goes. A tap (under 2 px of travel and under 150 ms) sends it
     * to the side away from where it sits, or left when hold is not possible. A slide follows the
     * last movement direction. With no movement it goes to the nearer side of the midpoint
     * (background minus knob width)/2, and a rightward result becomes left when hold is not
     * possible. The paused loop is resumed so it can animate the knob.
     */
    private void onActionUp(float upX) {
        // resume thread
        setPaused(false);

        // change button state
        mIsPressed = false;
        // reset speed
        mSpeed = 0;

        // user just clicked
        if (Math.abs(mGestureStartX - upX) < 2
                && System.currentTimeMillis() - mActionDownTime < 150) {
            // left button is closer
            if (mCurrentX < (mBackgroundBitmap.getWidth() - mButtonBitmap.getWidth()) / 2) {
                if (mIsHoldPossible) {
                    mCurrentPostion = Direction.RIGHT;
                    mSpeed = 1f;
                } else {
                    mCurrentPostion = Direction.LEFT;
                    mSpeed = -1f;
                }
            } else {
                mCurrentPostion = Direction.LEFT;
                mSpeed = -1f;
            }
        } else {
            // it was a slide

            if (mHoldButtonDirection.get() == Direction.LEFT) {
                mSpeed = -1;
            } else if (mHoldButtonDirection.get() == Direction.RIGHT) {
                if (mIsHoldPossible) {
                    mSpeed = 1;
                } else {
                    mSpeed = -1;
                }
            } else {
                // we stopped... so old one
                if (mCurrentX < (mBackgroundBitmap.getWidth() - mButtonBitmap.getWidth()) / 2) {
                    mSpeed = -1;
                } else {
                    if (mIsHoldPossible) {
                        mSpeed = 1;
                    } else {
                        mSpeed = -1;
                    }
                }
            }

            // Taps set the position directly, while slides derive it from the sign of the chosen
            // speed.
            updatePostionBySpeed();
        }

        mHoldButtonDirection.reset();
    }

    private void calculateCurrentX(long timeElapsed) {
        if (!mIsPressed) {
            // While not held, the knob moves multiplier*speed*ms/3 px; with multiplier 1, speed 1
            // and 33 ms, that is 11 px. Reaching either end clamps the knob, stops it and pauses
            // the loop until a touch or forcePostionRight resumes it.
            mCurrentX += mResolutionMultiplier * mSpeed * timeElapsed / 3F;

            if (mCurrentX <= 0) {
                mCurrentX = 0;
                mSpeed = 0;
                setPaused(true);
            } else if (mCurrentX >= mBackgroundBitmap.getWidth() - mButtonBitmap.getWidth()) {
                mCurrentX = mBackgroundBitmap.getWidth() - mButtonBitmap.getWidth();
                mSpeed = 0;
                setPaused(true);
            }
        }
    }

    private void updatePostionByCurrentX() {
        // Below the midpoint the position is LEFT. At or past it the position becomes RIGHT only
        // if hold is possible; otherwise it is kept.
        if (mCurrentX < (mBackgroundBitmap.getWidth() - mButtonBitmap.getWidth()) / 2) {
            mCurrentPostion = Direction.LEFT;
        } else {
            if (mIsHoldPossible) {
                mCurrentPostion = Direction.RIGHT;
            }
        }
    }

    private void updatePostionBySpeed() {
        if (mSpeed < 0) {
            mCurrentPostion = Direction.LEFT;
        } else {
            if (mSpeed > 0) {
                mCurrentPostion = Direction.RIGHT;
            }
        }
    }

    // The UI thread draws here while the knob is dragged, and the frame thread at other times.
    private synchronized void draw() {
        // destination bitmap
        mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // The shared bitmap is cleared above because it is reused. The knob is then bottom-aligned
        // over the background at mCurrentX.
        mCanvas.drawBitmap(mBackgroundBitmap, 0, 0, mPaint);
        mCanvas.drawBitmap(mButtonBitmap, mCurrentX, mBackgroundBitmap.getHeight()
                - mButtonBitmap.getHeight(), mPaint);
    }
}
