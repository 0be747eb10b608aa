package com.eldenor.powerbubble.library;

import android.content.Context;

/**
 * Gets the presses and releases of a TouchableButtonImage.
 */
public interface TouchableButtonImageListener {
   public void onPress(Context context);

   public void onRelease(Context context);
}
