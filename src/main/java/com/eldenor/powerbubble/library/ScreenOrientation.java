/*
 * Keeps the user's screen orientation choice in a SettingsManager as the position of a Values
 * constant, and applies it to an Activity. The constructor and updateActivity both reload the
 * stored number, and set saves a new choice straight away. The screen itself only changes when
 * updateActivity is called.
 */
package com.eldenor.powerbubble.library;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;

public class ScreenOrientation {

    /**
     * Saved by ordinal, so reordering or inserting constants changes which orientation an existing
     * saved number selects.
     */
    public enum Values {
        FULL_SENSOR,
        LANDSCAPE,
        PORTRAIT,
        REVERSE_LANDSCAPE,
        REVERSE_PORTRAIT,
        SENSOR_LANDSCAPE,
        SENSOR_PORTRAIT,
    };

    // Settings manager
    private SettingsManager mSettingsManager;

    // Values
    private Values mOrientationValue;

    public ScreenOrientation(SettingsManager settingsManager) {
        // Reference settings manager
        mSettingsManager = settingsManager;

        // Load in settings
        readSharedPreferences();
    }

    /**
     * Reloads the stored choice, maps it to an ActivityInfo constant and requests it on the given
     * activity.
     */
    @SuppressWarnings("deprecation")
    public void updateActivity(final Activity activity) {
        // Load in settings
        readSharedPreferences();

        // Set default
        int activityOrientationValue = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)? ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR : ActivityInfo.SCREEN_ORIENTATION_SENSOR;

        // Set screen
        switch (mOrientationValue) {
            case PORTRAIT:
                activityOrientationValue = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                break;
            case LANDSCAPE:
                activityOrientationValue = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                break;
            case REVERSE_PORTRAIT:
                activityOrientationValue = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                break;
            // Below Gingerbread, full-sensor mode is not offered, so the plain sensor mode is used
            // instead.
            case FULL_SENSOR:
                activityOrientationValue = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)? ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR : ActivityInfo.SCREEN_ORIENTATION_SENSOR;
                break;
            case REVERSE_LANDSCAPE:
                activityOrientationValue = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                break;
            case SENSOR_LANDSCAPE:
                activityOrientationValue = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
                break;
            case SENSOR_PORTRAIT:
                activityOrientationValue = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
                break;
            default:
                break;
        }

        // Apply orientation to the activity
        activity.setRequestedOrientation(activityOrientationValue);

    }

    public Values get() {
        return mOrientationValue;
    }

    /**
     * Saves at once, but a visible activity keeps its orientation until updateActivity runs.
     */
    public void set(Values value) {
        mOrientationValue = value;

        // Commit settings
        updateSharedPreferences();
    }

    /**
     * Stores the ordinal, e.g. SENSOR_LANDSCAPE is saved as 5.
     */
    private void updateSharedPreferences() {
        // Set settings
        mSettingsManager.setInt(SettingsManager.Settings.ORIENTATION, mOrientationValue.ordinal());
    }

    /**
     * Uses FULL_SENSOR (0) when nothing is stored; for example, a stored 2 becomes PORTRAIT. A
     * stored number outside 0 to 6 throws ArrayIndexOutOfBoundsException.
     */
    private void readSharedPreferences() {
        // Get settings
        mOrientationValue = Values.values()[mSettingsManager.getInt(SettingsManager.Settings.ORIENTATION, Values.FULL_SENSOR.ordinal())];
    }

}
