package com.eldenor.powerbubble.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * An image button that shows its pressed image while touched and tells its listener of the press
 * and the release.
 */
public class TouchableButtonImage extends ImageView {
   protected TouchableButtonImageListener mListener = null;
   private int mReleasedResource;
   private int mPressedResource;

   public TouchableButtonImage(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   // Keeps both images and shows the released one.
   public void initResources(int releasedResource, int pressedResource) {
      mReleasedResource = releasedResource;
      mPressedResource = pressedResource;
      setImageResource(mReleasedResource);
   }

   public void setListener(TouchableButtonImageListener listener) {
      mListener = listener;
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
         setImageResource(mPressedResource);
         if (mListener != null) {
            mListener.onPress(getContext());
         }
      }
      else if (event.getAction() == MotionEvent.ACTION_UP) {
         setImageResource(mReleasedResource);
         if (mListener != null) {
            mListener.onRelease(getContext());
         }
      }
      return true;
   }
}
