package com.galnelix.logger;

import android.util.Log;

import com.galnelix.init.AdToApp;

/**
 * Writes to Android's log only while logging is enabled through AdToApp.
 */
public final class AdsATALog {
    private static final String TAG = "AdToApp";

    private AdsATALog() {}

    public static void i(String message) {
        if (AdToApp.isLoggingEnabled()) {
            Log.i(TAG, message);
        }
    }

    public static void d(String message) {
        if (AdToApp.isLoggingEnabled()) {
            Log.d(TAG, message);
        }
    }
}
