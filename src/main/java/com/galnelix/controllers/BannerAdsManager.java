/*
 * Makes one pass through a priority list of banner networks into one container. start resets the
 * state and asks for the first network. nextProviderToShowAd takes the next entry, skips entries
 * BannerProviders cannot create, records the network's name as active, then initializes it with
 * the entry's app key and app id. A provider's failure calls nextProviderToShowAd again, and a
 * load calls providerLoadedSuccess. Every provider created stays in a list that receives lifecycle
 * actions.
 */
package com.galnelix.controllers;

import android.app.Activity;
import android.content.Context;

import com.galnelix.adbanner.BannerAdContainer;
import com.galnelix.adbanner.BannerProvider;
import com.galnelix.adbanner.BannerProviders;
import com.galnelix.adlisteners.BannerAdListener;
import com.galnelix.common.AdProviderDTO;
import com.galnelix.common.InitializationStatus;
import com.galnelix.common.ProviderUpdateAction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Shows banners in one container, trying the banner networks in priority order until one loads.
 */
public final class BannerAdsManager {
    private static final BannerAdsManager instance = new BannerAdsManager();
    /**
     * Name of the network whose banner is loading or shown; null when the list ran out.
     */
    private static String activeProvider;

    private Iterator<AdProviderDTO> providers;
    private final List<BannerProvider> created = new ArrayList<BannerProvider>();

    private BannerAdsManager() {}

    public static BannerAdsManager getInstance() {
        return instance;
    }

    public static boolean isProviderActive(String name) {
        // Calling equals on the argument keeps this false while activeProvider is null.
        return name.equals(activeProvider);
    }

    /**
     * Starts the given priority list over in the container.
     */
    public void start(List<AdProviderDTO> providerList, BannerAdContainer bac) {
        // A new start replaces the rest of any earlier list, so the earlier list's remaining
        // entries are never tried.
        providers = providerList.iterator();
        created.clear();
        BannerAdListener.firstLoad = false;
        InitializationStatus.isBannerAvailable = false;
        bac.manager = this;
        nextProviderToShowAd(bac.getContext(), bac);
    }

    public void nextProviderToShowAd(Context context, BannerAdContainer bac) {
        // This is cleared first so that, once the list runs out, no network counts as active and
        // late callbacks are dropped.
        activeProvider = null;
        if (!providers.hasNext()) {
            return;
        }
        AdProviderDTO providerDTO = providers.next();
        BannerProvider provider = BannerProviders.create(providerDTO);
        if (provider == null) {
            nextProviderToShowAd(context, bac);
            return;
        }
        activeProvider = providerDTO.getName();
        created.add(provider);
        provider.initializeProviderSDK(context, bac, providerDTO.getAppKey(), providerDTO.getAppId());
    }

    public void providerLoadedSuccess(String name) {
        InitializationStatus.isBannerAvailable = true;
    }

    public void updateProviders(ProviderUpdateAction action, Activity activity) {
        for (BannerProvider provider : created) {
            provider.updateProviderSDK(action, activity);
        }
    }
}
