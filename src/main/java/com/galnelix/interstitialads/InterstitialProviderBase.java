/*
 * Base for interstitial networks of one ad type. The manager calls initializeProviderSDK, which
 * marks the provider initialized and runs the subclass's init, and the subclass then reports back
 * through the protected methods. loadSuccess and loadFail act only while this network's name is
 * active in InterstitialAdsManager, so results from a network the manager has moved past are
 * dropped. loadFail then asks the manager for the next network of the same type. The start, click,
 * close, show-failure and reward methods pass straight to the app's listener with the ad type and
 * network name.
 */
package com.galnelix.interstitialads;

import android.app.Activity;

import com.galnelix.adimage.InterstitialProvider;
import com.galnelix.adlisteners.InterstitialListener;
import com.galnelix.common.AdProviderDTO;
import com.galnelix.common.InitializationStatus;
import com.galnelix.logger.AdsATALog;

import java.util.Map;

/**
 * Interstitial provider of one ad type that reads its settings from an AdProviderDTO and reports
 * to the manager and the app as the MoPub and Smaato listeners do.
 */
public abstract class InterstitialProviderBase implements InterstitialProvider {
    private final String adType;
    /**
     * The provider's settings under its ad type.
     */
    private final Map<String, AdProviderDTO> provider;
    protected final InterstitialAdsManager interstitialAdsManager;
    /**
     * 0 until initializeProviderSDK has run.
     */
    protected int initializationState;
    /**
     * Only loadSuccess sets this and only loadFail clears it, and isAvailable reports it for
     * non-image types.
     */
    private boolean loaded;

    protected InterstitialProviderBase(String adType, Map<String, AdProviderDTO> provider,
            InterstitialAdsManager interstitialAdsManager) {
        this.adType = adType;
        this.provider = provider;
        this.interstitialAdsManager = interstitialAdsManager;
    }

    protected abstract void init(Activity activity);

    @Override
    public void initializeProviderSDK(Activity activity, String... args) {
        initializationState = 1;
        init(activity);
    }

    public boolean isAvailable() {
        return loaded;
    }

    protected AdProviderDTO getProvider() {
        return provider.get(adType);
    }

    protected void loadSuccess() {
        String name = getProvider().getName();
        if (InterstitialAdsManager.isProviderActive(name)) {
            loaded = true;
            AdsATALog.i("#PROVIDER =" + name + "=(" + adType + ") AD AVAILABLE");
            // An image load also sets the shared image flag and, once per AdToApp.start, reports
            // the first image load.
            if (adType.equals("image")) {
                interstitialAdsManager.imageProviderLoadedSuccess(name);
                // Checking events first leaves the flag set while no listener is installed, so the
                // first load is not used up unheard.
                if (InterstitialListener.events != null && InterstitialListener.firstAdImageLoad) {
                    InterstitialListener.firstAdImageLoad = false;
                    InterstitialListener.notifyFirstInterstitialLoad(adType, name);
                }
            }
        }
    }

    protected void loadFail(String reason) {
        String name = getProvider().getName();
        if (InterstitialAdsManager.isProviderActive(name)) {
            loaded = false;
            AdsATALog.i("#PROVIDER =" + name + "=(" + adType + ") AD UNAVAILABLE: " + reason
                    + ". SWITCHING TO THE NEXT PROVIDER...");
            if (adType.equals("image")) {
                InitializationStatus.isImageInterstitialAvailable = false;
            }
            // InterstitialListener.activity is the Activity the manager's constructor registered.
            interstitialAdsManager.nextProviderToShowAd(adType, InterstitialListener.activity);
        }
    }

    protected void showFailed() {
        InterstitialListener.notifyInterstitialFailedToShow(adType, getProvider().getName());
    }

    protected void start() {
        InterstitialListener.notifyInterstitialStarted(adType, getProvider().getName());
    }

    protected void close() {
        InterstitialListener.notifyInterstitialClosed(adType, getProvider().getName());
    }

    protected void click() {
        InterstitialListener.notifyInterstitialClicked(adType, getProvider().getName());
    }

    protected void rewardComplete() {
        InterstitialListener.notifyRewardedCompleted(adType, getProvider().getName());
    }
}
