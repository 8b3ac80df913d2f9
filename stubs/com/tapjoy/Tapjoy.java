package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Hashtable;

import standin.Placeholder;

/**
 * Stand-in for the Tapjoy SDK (an ad service, not rebuilt): connects when the SDK key is non-empty;
 * with debug enabled it logs what it is asked to do.
 */
public final class Tapjoy {
    private static boolean connected;
    private static boolean debugEnabled;

    private Tapjoy() {}

    static void log(String message) {
        if (debugEnabled) {
            Log.d("Tapjoy", message);
        }
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void connect(Context context, String sdkKey, Hashtable<String, Object> flags,
            TJConnectListener listener) {
        log("connect " + sdkKey + " " + flags);
        connected = false;
        Placeholder.answer(sdkKey, () -> {
            connected = true;
            listener.onConnectSuccess();
        }, listener::onConnectFailure);
    }

    public static boolean isConnected() {
        return connected;
    }

    public static void onActivityStart(Activity activity) {
        log("onActivityStart " + activity);
    }

    public static void onActivityStop(Activity activity) {
        log("onActivityStop " + activity);
    }
}
