/*
 * Holds static state shared by AdToApp, InterstitialAdsManager and the interstitial providers,
 * plus one forwarding method per AdToAppListener callback. Every notify method does nothing while
 * no listener is set, so providers may report events whether or not the app installed one.
 */
package com.galnelix.adlisteners;

import android.app.Activity;

import com.galnelix.interstitialads.InterstitialAdsManager;

/**
 * State shared by the interstitial listeners, set when AdToApp starts, and the notices handed to
 * the app's listener.
 */
public final class InterstitialListener {
    public static InterstitialAdsManager interstitialAdsManager;
    /**
     * InterstitialAdsManager's constructor sets this, and loadFail passes it back to the manager
     * when it moves to the next network.
     */
    public static Activity activity;
    public static AdToAppListener events;
    /**
     * AdToApp.start sets this to true, and InterstitialProviderBase.loadSuccess clears it, so
     * onFirstInterstitialLoad fires once per start.
     */
    public static boolean firstAdImageLoad = true;

    private InterstitialListener() {}

    public static void notifyFirstInterstitialLoad(String adType, String provider) {
        if (events != null) {
            events.onFirstInterstitialLoad(adType, provider);
        }
    }

    public static void notifyInterstitialStarted(String adType, String provider) {
        if (events != null) {
            events.onInterstitialStarted(adType, provider);
        }
    }

    public static void notifyInterstitialClicked(String adType, String provider) {
        if (events != null) {
            events.onInterstitialClicked(adType, provider);
        }
    }

    public static void notifyInterstitialClosed(String adType, String provider) {
        if (events != null) {
            events.onInterstitialClosed(adType, provider);
        }
    }

    public static void notifyInterstitialFailedToShow(String adType, String provider) {
        if (events != null) {
            events.onInterstitialFailedToShow(adType, provider);
        }
    }

    public static void notifyRewardedCompleted(String adType, String provider) {
        if (events != null) {
            events.onRewardedCompleted(adType, provider);
        }
    }
}
