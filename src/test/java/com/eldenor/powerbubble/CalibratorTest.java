/*
 * Checks the Calibrator on its own. Readings passed to setNotCalibratedAngleX with a rotation
 * index count only after startCalibration. Sixty of them are averaged and stored under that
 * rotation's setting, and then the listener is called once.
 */
package com.eldenor.powerbubble;

import static org.junit.Assert.assertEquals;

import com.eldenor.powerbubble.library.Calibrator;
import com.eldenor.powerbubble.library.SettingsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CalibratorTest {
   private final SettingsManager mSettings = new SettingsManager(RuntimeEnvironment.getApplication());

   /**
    * Feeds count identical readings at one rotation index.
    */
   private static void send(Calibrator calibrator, float angle, int rotation, int count) {
      for (int i = 0; i < count; i++) {
         calibrator.setNotCalibratedAngleX(angle, rotation);
      }
   }

   @Test
   public void onlyAStartedMeasurementOfSixtyReadingsIsAveragedAndStored() {
      final Calibrator calibrator = new Calibrator(mSettings);
      final int[] finished = { 0 };
      calibrator.setCalibrationListener(() -> finished[0]++);

      // These 100 readings come before startCalibration, so they must not count.
      send(calibrator, 9, 2, 100);
      calibrator.startCalibration();
      send(calibrator, 1, 2, 30);
      send(calibrator, 3, 2, 29);
      assertEquals(0, mSettings.getFloat(SettingsManager.Settings.CALIBRATION_180), 0);
      // The sixtieth reading ends the measurement: (30 × 1 + 30 × 3) / 60 = 2, stored as
      // CALIBRATION_180 for index 2.
      send(calibrator, 3, 2, 1);
      assertEquals(2, mSettings.getFloat(SettingsManager.Settings.CALIBRATION_180), 0.001);
      assertEquals(2, calibrator.getCorrection(2), 0.001);
      assertEquals(1, finished[0]);

      // A second measurement averages its own readings only.
      calibrator.startCalibration();
      send(calibrator, 4, 3, 60);
      assertEquals(4, mSettings.getFloat(SettingsManager.Settings.CALIBRATION_270), 0.001);
      // A new Calibrator reads the stored correction back from the settings.
      assertEquals(2, new Calibrator(mSettings).getCorrection(2), 0.001);
   }

   @Test
   public void aTurnCancelsTheMeasurementAndTheNextKeepsNoneOfItsReadings() {
      final Calibrator calibrator = new Calibrator(mSettings);
      calibrator.startCalibration();
      // Changing the index from 0 to 2 halfway cancels the measurement, so nothing is stored even
      // after 60 readings in all.
      send(calibrator, 5, 0, 30);
      send(calibrator, 1, 2, 30);
      assertEquals(0, mSettings.getFloat(SettingsManager.Settings.CALIBRATION_180), 0);

      calibrator.startCalibration();
      send(calibrator, 1, 2, 60);
      assertEquals(1, mSettings.getFloat(SettingsManager.Settings.CALIBRATION_180), 0.001);
   }
}
