package com.eldenor.powerbubble.library;

// Interface used to send the y angle value to listening objects.
public interface AngleYListener {
   /**
    * Called with each new y angle value for the listener to store or show.
    */
   public void setAngleY(float angley);
}
