package com.galnelix.adbanner;

import android.content.Context;
import android.widget.LinearLayout;

import com.galnelix.adlisteners.BannerAdListener;
import com.galnelix.controllers.BannerAdsManager;

/**
 * The view the app puts on screen for banners; hand it to AdToApp.setBannerContainer.
 */
public class BannerAdContainer extends LinearLayout {
    public BannerAdsManager manager;

    public BannerAdContainer(Context context) {
        super(context);
    }

    public void notifyBannerClicked() {
        BannerAdListener.notifyBannerClicked();
    }
}
