package com.galnelix.common;

/**
 * Whether a banner and an image interstitial are loaded, set by the managers and the SDK listeners.
 */
public final class InitializationStatus {
    public static boolean isBannerAvailable;
    public static boolean isImageInterstitialAvailable;

    private InitializationStatus() {}
}
