package com.galnelix.adbanner;

import android.app.Activity;
import android.content.Context;

import com.galnelix.common.ProviderUpdateAction;

/**
 * A banner network as BannerAdsManager sees it; args are the network's app key and app id.
 */
public interface BannerProvider {
    void initializeProviderSDK(Context context, BannerAdContainer bac, String... args);

    void updateProviderSDK(ProviderUpdateAction action, Activity activity);
}
