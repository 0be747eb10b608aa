package com.eldenor.powerbubble;

import android.app.Activity;

/**
 * Declares no members, so every lifecycle callback keeps Activity's default behaviour.
 */
public class MainActivityFree extends Activity {
}
