package com.eldenor.powerbubble.library.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

/**
 * A dialog that a DialogManager registers and builds for its activity.
 */
public abstract class CustomDialog {
   // Builds the dialog for the given activity.
   public abstract Dialog onCreateDialog(Activity activity, Bundle args);
}
