package com.eldenor.powerbubble.library;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Measures and stores one x angle correction per rotation index 0 to 3 and keeps each in
 * SettingsManager.
 */
public class Calibrator {
   private SettingsManager mSettingsManager;
   private ArrayList<Float> mCalibrationSensorValues;
   private HashMap<Integer, Float> mCalibratedValues;
   private boolean mIsCalibrationEnabled = false;
   private Integer mLastRotation = null;
   private CalibrationListener mCalibrationListener = null;
   
   public Calibrator(SettingsManager settingsManager) {
      mSettingsManager = settingsManager;
      mCalibrationSensorValues = new ArrayList<Float>();
      mCalibratedValues = new HashMap<Integer, Float>();
      updateFromSettings();
   }
   
   // Gets all calibration values from settings.
   public void updateFromSettings() {
      // Keys 0 to 3 stand for the 0, 90, 180 and 270 degree settings.
      mCalibratedValues.put(0, mSettingsManager.getFloat(SettingsManager.Settings.CALIBRATION_0));
      mCalibratedValues.put(1, mSettingsManager.getFloat(SettingsManager.Settings.CALIBRATION_90));
      mCalibratedValues.put(2, mSettingsManager.getFloat(SettingsManager.Settings.CALIBRATION_180));
      mCalibratedValues.put(3, mSettingsManager.getFloat(SettingsManager.Settings.CALIBRATION_270));
   }
   
   // Sets the listener that gets notified when the calibration finished.
   public void setCalibrationListener(CalibrationListener calibrationListener) {
      mCalibrationListener = calibrationListener;
   }
   
   // Returns the correction value for the angle with the given rotation.
   public float getCorrection(int rotation) {
      // A rotation without a stored value gets zero correction.
      Float value = mCalibratedValues.get(rotation);
      return (value != null) ? value : 0F;
   }
   
   // Resets the calibration for all previous calibration values.
   public void resetCalibration() {
      // Each call also writes the zero to settings.
      commitCorrection(0, 0F);
      commitCorrection(1, 0F);
      commitCorrection(2, 0F);
      commitCorrection(3, 0F);
   }
   
   // Specifies whether the next calibration values can be measured.
   public void startCalibration() {
      mIsCalibrationEnabled = true;
   }
   
   // Sends a new angle value. Used to measure a new correction angle.
   public void setNotCalibratedAngleX(float angleNotCalibrated, int rotation) {
      
      // If calibration was triggered at another orientation then cancel the measurement and drop
      // its readings.
      if (mLastRotation != null && rotation != mLastRotation) {
         mIsCalibrationEnabled = false;
         mLastRotation = null;
         mCalibrationSensorValues.clear();
      }
      
      if (mIsCalibrationEnabled) {
         mLastRotation = rotation;
         
         // Add the next value to the list to calculate the average values from later.
         mCalibrationSensorValues.add(angleNotCalibrated);
         
         // If all values are measured then calculate the average and apply it as new correction.
         if (mCalibrationSensorValues.size() >= 60) {
            mIsCalibrationEnabled = false;
            mLastRotation = null;
            
            // Calculate average from measured values.
            float sensorAverage = 0F;
            for (final float calibrationSensorValue : mCalibrationSensorValues) {
               sensorAverage += calibrationSensorValue;
            }
            sensorAverage /= mCalibrationSensorValues.size();
            // Cleared so that the next calibration starts from an empty list.
            mCalibrationSensorValues.clear();
            
            // Apply new correction.
            commitCorrection(rotation, sensorAverage);
            
            if (mCalibrationListener != null) {
               mCalibrationListener.onCalibrationFinished();
            }
         }
      }
   }
   
   // Sets the calibration of the given rotation to the given correction value and commits it to the settings.
   private void commitCorrection(int rotation, float sensorAverage) {
      // The map uses the rotation as given. Settings map any value other than 1 to 3 to the 0
      // degree entry.
      mCalibratedValues.put(rotation, sensorAverage);

      SettingsManager.Settings setting = SettingsManager.Settings.CALIBRATION_0;
      switch (rotation) {
         case 1: setting = SettingsManager.Settings.CALIBRATION_90; break;
         case 2: setting = SettingsManager.Settings.CALIBRATION_180; break;
         case 3: setting = SettingsManager.Settings.CALIBRATION_270; break;
      }
      mSettingsManager.setFloat(setting, sensorAverage);
   }
}
