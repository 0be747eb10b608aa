package com.eldenor.powerbubble.library.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Shows registered dialogs as the activity's managed dialogs. A dialog's id is its place in the
 * order of registration.
 */
public class DialogManager {
   private Activity mActivity;
   private ArrayList<CustomDialog> mDialogs = new ArrayList<CustomDialog>();

   public DialogManager(Activity activity) {
      mActivity = activity;
   }

   public void addDialog(CustomDialog dialog) {
      mDialogs.add(dialog);
   }

   @SuppressWarnings("deprecation")
   public void showDialog(CustomDialog dialog) {
      mActivity.showDialog(mDialogs.indexOf(dialog));
   }

   // Builds the dialog registered under the id.
   public Dialog onCreateDialog(int id, Bundle args) {
      return mDialogs.get(id).onCreateDialog(mActivity, args);
   }
}
