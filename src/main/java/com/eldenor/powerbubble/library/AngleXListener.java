package com.eldenor.powerbubble.library;

// Interface used to send the x angle value to listening objects.
public interface AngleXListener {
   /**
    * Called with each new x angle value for the listener to store or show.
    */
   public void setAngleX(float anglex);
}
