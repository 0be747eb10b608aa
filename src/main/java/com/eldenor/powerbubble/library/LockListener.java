package com.eldenor.powerbubble.library;

/**
 * Implemented by objects whose hold state can be locked.
 */
public interface LockListener {
   // Enables or disables the lock of the object.
   public void setLockEnabled(boolean value);
   // Toggles the actual lock state of the object.
   public void toggleLock();
   // Returns true if the lock state of the object can be toggled.
   public boolean isLockPossible();
}
