/*
 * Image button on the donate screen that shows separate released and pressed drawables for closing
 * the screen.
 */
package com.eldenor.powerbubble.library;

import android.content.Context;
import android.util.AttributeSet;

public class DonateBackButton extends TouchableButtonImage {

   public DonateBackButton(Context context, AttributeSet attrs) {
      super(context, attrs);
      initResources(R.drawable.button_donate_back_released, R.drawable.button_donate_back_pressed);
   }
}
