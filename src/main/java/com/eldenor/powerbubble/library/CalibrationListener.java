package com.eldenor.powerbubble.library;

/**
 * Implemented by objects that must react once a new correction is stored.
 */
public interface CalibrationListener {
   // Gets called if Calibrator finished to measure a new correction value.
   public void onCalibrationFinished();
}
