/*
 * Keeps one process-wide instance that init builds from the device's ANDROID_ID, so getInstance
 * returns null until init has run. Test ids are then added to a set, and isTestDevice answers by
 * whether that set holds the device's id.
 */
package com.eldenor.powerbubble.library;

import android.content.Context;
import android.provider.Settings;

import java.util.HashSet;

/**
 * Tells whether this device is one of the developers' test devices, by its ANDROID_ID.
 */
public class TestDeviceChecker {
   private static TestDeviceChecker sInstance = null;

   private String mDeviceId;
   private HashSet<String> mTestDevices = new HashSet<String>();

   private TestDeviceChecker(String deviceId) {
      mDeviceId = deviceId;
   }

   public static void init(Context context) {
      sInstance = new TestDeviceChecker(
            Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
   }

   public static TestDeviceChecker getInstance() {
      return sInstance;
   }

   public void addTestDevice(String id) {
      mTestDevices.add(id);
   }

   /**
    * The answer is false while no ids have been added, and an id added later changes later
    * answers.
    */
   public boolean isTestDevice() {
      return mTestDevices.contains(mDeviceId);
   }
}
