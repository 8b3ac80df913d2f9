package com.galnelix.adimage;

import android.app.Activity;

import com.galnelix.common.ProviderUpdateAction;

/**
 * An interstitial network as InterstitialAdsManager sees it; args are its app key and app id.
 */
public interface InterstitialProvider {
    void initializeProviderSDK(Activity activity, String... args);

    void showAd();

    void updateProviderSDK(ProviderUpdateAction action, Activity activity);
}
