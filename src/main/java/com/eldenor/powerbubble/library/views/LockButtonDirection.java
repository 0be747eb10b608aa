/*
 * Classifies the latest horizontal finger movement as left, right or none, from the change in x
 * since the previous sample.
 */
package com.eldenor.powerbubble.library.views;

public class LockButtonDirection {
  private static float MINIMUM_CHANGE_X = 0.1f;
  private Direction mDirection;
  private float mLastX;
  private long mLastTime;
  
  public static enum Direction {
    NONE,
    LEFT,
    RIGHT
  }
  
  public LockButtonDirection() {
    mLastX = -1;
    mDirection = Direction.NONE;
  }
  
  public Direction get() {
    return mDirection;
  }

  public void reset() {
    mLastX = -1;
    mDirection = Direction.NONE;
  }

  public void calculate(float x) {
	if (mLastX == -1) {
	  mLastX = x;
	  mLastTime = System.currentTimeMillis();
	}
	
	long timeElapsed = (System.currentTimeMillis() - mLastTime);
	   
	// The threshold scales with elapsed ms: after 20 ms, x must move more than 2 to count. The
	// first sample after reset compares with itself and yields NONE.
	if (x - mLastX > MINIMUM_CHANGE_X * timeElapsed ) {
	  mDirection = Direction.RIGHT;
	} else if (x - mLastX < -MINIMUM_CHANGE_X * timeElapsed ) {
	  mDirection = Direction.LEFT;
	} else {
	  mDirection = Direction.NONE;
	}
	
	mLastX = x;
	mLastTime = System.currentTimeMillis();
  }
}
