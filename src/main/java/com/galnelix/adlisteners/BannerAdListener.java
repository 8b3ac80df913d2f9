package com.galnelix.adlisteners;

/**
 * Banner notices, handed to the app's listener held in InterstitialListener.events.
 */
public final class BannerAdListener {
    /**
     * Set once a MoPub banner failure has switched providers; cleared when a banner list starts.
     */
    public static boolean firstLoad;

    private BannerAdListener() {}

    public static void notifyBannerLoad() {
        if (InterstitialListener.events != null) {
            InterstitialListener.events.onBannerLoad();
        }
    }

    public static void notifyBannerClicked() {
        if (InterstitialListener.events != null) {
            InterstitialListener.events.onBannerClicked();
        }
    }
}
