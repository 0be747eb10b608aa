/*
 * Image button on the donate screen with separate released and pressed market drawables; its
 * action comes from a listener.
 */
package com.eldenor.powerbubble.library;

import android.content.Context;
import android.util.AttributeSet;

public class DonateMarketButton extends TouchableButtonImage {

   public DonateMarketButton(Context context, AttributeSet attrs) {
      super(context, attrs);
      initResources(R.drawable.button_market_released, R.drawable.button_market_pressed);
   }
}
