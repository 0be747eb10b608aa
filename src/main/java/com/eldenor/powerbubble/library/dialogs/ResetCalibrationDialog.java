/*
 * Builds a confirmation alert whose positive button calls the calibrator's resetCalibration. The
 * negative button does nothing beyond closing, so the stored corrections change only on a positive
 * answer.
 */
package com.eldenor.powerbubble.library.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.eldenor.powerbubble.library.Calibrator;
import com.eldenor.powerbubble.library.R;
import com.eldenor.powerbubble.library.Tracker;

/**
 * Asks before all stored calibration corrections are set back to 0.
 */
public class ResetCalibrationDialog extends CustomDialog {
   private Calibrator mCalibrator;

   public ResetCalibrationDialog(Calibrator calibrator, Tracker tracker) {
      mCalibrator = calibrator;
   }

   @Override
   public Dialog onCreateDialog(Activity activity, Bundle args) {
      return new AlertDialog.Builder(activity)
            .setTitle(R.string.title_reset_calibration_dialog)
            .setMessage(R.string.text_reset_calibration_dialog)
            .setPositiveButton(R.string.positive_reset_calibration_dialog, new DialogInterface.OnClickListener() {
               @Override
               public void onClick(DialogInterface dialog, int which) {
                  // AlertDialog buttons close the dialog after their listener returns, so no
                  // dismiss is needed here.
                  mCalibrator.resetCalibration();
               }
            })
            // Without a listener the button only closes the dialog.
            .setNegativeButton(R.string.negative_reset_calibration_dialog, null)
            .create();
   }
}
