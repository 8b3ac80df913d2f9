/*
 * Static entry point that keeps the app's context, its settings keyed by ad type and one
 * InterstitialAdsManager. start must run before any call that uses the managers or the settings.
 * start installs the listener, resets the first-image-load flag and starts loading every
 * non-banner type at once. Banners wait until setBannerContainer supplies a view. Lifecycle calls
 * go to the banner manager and then to the interstitial manager, and each manager passes them to
 * every provider it created.
 */
package com.galnelix.init;

import android.app.Activity;

import com.galnelix.adbanner.BannerAdContainer;
import com.galnelix.adlisteners.AdToAppListener;
import com.galnelix.adlisteners.InterstitialListener;
import com.galnelix.common.AdProviderDTO;
import com.galnelix.common.AdToAppContext;
import com.galnelix.common.InitializationStatus;
import com.galnelix.common.ProviderUpdateAction;
import com.galnelix.controllers.BannerAdsManager;
import com.galnelix.interstitialads.InterstitialAdsManager;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The library's start: the app hands it its context, a priority-ordered list of networks for each
 * ad type ("banner", "image", "rewarded") and its listener, then shows ads and passes on its
 * lifecycle.
 */
public final class AdToApp {
    private static boolean loggingEnabled;
    private static AdToAppContext adToAppContext;
    private static Map<String, List<AdProviderDTO>> providers;
    private static InterstitialAdsManager interstitialAdsManager;

    private AdToApp() {}

    public static void start(AdToAppContext context, Map<String, List<AdProviderDTO>> settings,
            AdToAppListener listener) {
        adToAppContext = context;
        providers = settings;
        InterstitialListener.events = listener;
        // This is reset here so that a restarted library reports its first image load again.
        InterstitialListener.firstAdImageLoad = true;
        interstitialAdsManager = new InterstitialAdsManager(context, settings);
        interstitialAdsManager.start();
    }

    /**
     * Shows banners of the "banner" list in the container.
     */
    public static void setBannerContainer(BannerAdContainer container) {
        // With no "banner" key the list is empty, so the manager finds no entry and no banner
        // network becomes active.
        BannerAdsManager.getInstance().start(
                providers.getOrDefault("banner", Collections.<AdProviderDTO>emptyList()), container);
    }

    public static void showInterstitialAd(String adType) {
        interstitialAdsManager.showAd(adType);
    }

    public static boolean isAdAvailable(String adType) {
        // Banners are answered from the shared flag. Every other type, including one never
        // configured, is answered by the interstitial manager.
        return adType.equals("banner") ? InitializationStatus.isBannerAvailable
                : interstitialAdsManager.isAvailable(adType);
    }

    public static void onResume(Activity activity) {
        updateProviders(ProviderUpdateAction.RESUME, activity);
    }

    public static void onPause(Activity activity) {
        updateProviders(ProviderUpdateAction.PAUSE, activity);
    }

    public static void onDestroy(Activity activity) {
        updateProviders(ProviderUpdateAction.DESTROY, activity);
    }

    private static void updateProviders(ProviderUpdateAction action, Activity activity) {
        BannerAdsManager.getInstance().updateProviders(action, activity);
        interstitialAdsManager.updateProviders(action, activity);
    }

    public static void setLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
    }

    public static boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    public static AdToAppContext getAdToAppContextForBanner(BannerAdsManager manager) {
        return adToAppContext;
    }
}
