package com.galnelix.adlisteners;

/**
 * Implemented by the app to hear what happens to its ads; adType is "image" or "rewarded" and
 * provider the network's name.
 */
public interface AdToAppListener {
    void onFirstInterstitialLoad(String adType, String provider);

    void onInterstitialStarted(String adType, String provider);

    void onInterstitialClicked(String adType, String provider);

    void onInterstitialClosed(String adType, String provider);

    void onInterstitialFailedToShow(String adType, String provider);

    void onRewardedCompleted(String adType, String provider);

    void onBannerLoad();

    void onBannerClicked();
}
