/*
 * Starts ACRA crash reporting when the process is created, registers known test-device ids and
 * adds to each report whether the current device is one of them. It also holds state shared across
 * the process in static fields: an LCD character cache created on the first request and a
 * donate-version flag.
 */
package com.eldenor.powerbubble.library;

import android.app.Application;

import com.eldenor.powerbubble.library.views.LcdCharactersCache;

import org.acra.ACRA;
import org.acra.ErrorReporter;
import org.acra.annotation.ReportsCrashes;

/**
 * Application.
 */
@ReportsCrashes(formKey = "YOUR_ACRA_FORM_KEY")
public class PowerBubbleApplication extends Application {
	
	private static LcdCharactersCache mLcdCharactersCache = null;
	/**
	 * Stays false until setIsDonateVersion is called; being static, it is shared by all callers.
	 */
	private static boolean isDonateVersion = false;
	
	public static LcdCharactersCache getLcdCharactersCache() {
		
		// The cache is created on the first call; later calls return the same instance.
		if (mLcdCharactersCache == null) {
			mLcdCharactersCache = new LcdCharactersCache();
		}
		return mLcdCharactersCache;
	}
	
	public static boolean isDonateVersion() {
		return isDonateVersion;
	}
	
	public static void setIsDonateVersion(boolean wert) {
        isDonateVersion = wert;
    }
	
	@Override
	public void onCreate() {
		// The following line triggers the initialization of ACRA
		ACRA.init(this);
		
		// The devices must be registered before isTestDevice is queried on the next line, or the
		// flag sent with reports would not see them.
		this.initTestDeviceChecker();
		ErrorReporter.getInstance().putCustomData("isTestDevice", Boolean.toString(TestDeviceChecker.getInstance().isTestDevice()));
		
		super.onCreate();
	}
	
	private void initTestDeviceChecker() {
	    TestDeviceChecker.init(this);
	    TestDeviceChecker.getInstance().addTestDevice("1e3ef4ff3de92448d2a5");
	    TestDeviceChecker.getInstance().addTestDevice("5d72a7a6dc6f17ce0ba3");
	    TestDeviceChecker.getInstance().addTestDevice("13eb09892b16ac518b8d");
	}
}
