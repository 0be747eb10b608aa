/*
 * Builds a single-choice alert that lists the orientation modes, with the checked row taken from
 * the stored mode's ordinal. A tap turns the row index back into a ScreenOrientation value by
 * position, stores it through ScreenOrientation and closes the dialog.
 */
package com.eldenor.powerbubble.library.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.eldenor.powerbubble.library.R;
import com.eldenor.powerbubble.library.ScreenOrientation;
import com.eldenor.powerbubble.library.Tracker;

/**
 * Lists the screen orientation modes with the stored one checked; a choice is stored at once.
 */
public class OrientationDialog extends CustomDialog {
   private ScreenOrientation mScreenOrientation;

   public OrientationDialog(ScreenOrientation screenOrientation, Tracker tracker) {
      mScreenOrientation = screenOrientation;
   }

   @Override
   public Dialog onCreateDialog(Activity activity, Bundle args) {
      return new AlertDialog.Builder(activity)
            .setTitle(R.string.title_orietation_dialog)
            .setSingleChoiceItems(R.array.modes_orientation_dialog, mScreenOrientation.get().ordinal(),
                  new DialogInterface.OnClickListener() {
                     @Override
                     public void onClick(DialogInterface dialog, int which) {
                        // The row index is used directly as an ordinal, so the rows of the array
                        // resource must follow the enum's declaration order one to one.
                        mScreenOrientation.set(ScreenOrientation.Values.values()[which]);
                        dialog.dismiss();
                     }
                  })
            .create();
   }
}
