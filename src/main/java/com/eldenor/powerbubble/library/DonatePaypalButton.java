/*
 * Image button on the donate screen with separate released and pressed PayPal drawables; its
 * action comes from a listener.
 */
package com.eldenor.powerbubble.library;

import android.content.Context;
import android.util.AttributeSet;

public class DonatePaypalButton extends TouchableButtonImage {

   public DonatePaypalButton(Context context, AttributeSet attrs) {
      super(context, attrs);
      initResources(R.drawable.button_paypal_released, R.drawable.button_paypal_pressed);
   }
}
