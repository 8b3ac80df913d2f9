/*
 * Runs one priority list per non-banner ad type, each type on its own. The constructor turns each
 * list into an iterator, start asks every type for its first network, and a provider's loadFail
 * asks for the next network of its type. For each type the manager records two things: the active
 * network's name, in a static map providers use to drop late callbacks, and the provider object,
 * used for showing and for availability. The constructor also resets shared state and registers
 * itself and the Activity in InterstitialListener, so a new instance takes over from an earlier
 * one.
 */
package com.galnelix.interstitialads;

import android.app.Activity;

import com.galnelix.adimage.InterstitialProvider;
import com.galnelix.adlisteners.InterstitialListener;
import com.galnelix.common.AdProviderDTO;
import com.galnelix.common.AdToAppContext;
import com.galnelix.common.InitializationStatus;
import com.galnelix.common.ProviderUpdateAction;
import com.galnelix.interstitialads.rewarded.ProviderTapjoy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Loads and shows interstitials of each ad type other than "banner", trying that type's networks
 * in priority order until one loads.
 */
public class InterstitialAdsManager {
    /**
     * Name of the network loading or loaded for each ad type; a type is absent when its list ran
     * out.
     */
    private static final Map<String, String> activeProviders = new HashMap<String, String>();

    private final AdToAppContext adToAppContext;
    private final Map<String, Iterator<AdProviderDTO>> providers = new HashMap<String, Iterator<AdProviderDTO>>();
    private final Map<String, InterstitialProvider> activeByType = new HashMap<String, InterstitialProvider>();
    private final List<InterstitialProvider> created = new ArrayList<InterstitialProvider>();

    public InterstitialAdsManager(AdToAppContext adToAppContext, Map<String, List<AdProviderDTO>> settings) {
        this.adToAppContext = adToAppContext;
        for (Map.Entry<String, List<AdProviderDTO>> entry : settings.entrySet()) {
            // The banner list is left out because BannerAdsManager handles it.
            if (!entry.getKey().equals("banner")) {
                providers.put(entry.getKey(), entry.getValue().iterator());
            }
        }
        // activeProviders is static. Clearing it makes callbacks from an earlier instance's
        // networks count as inactive, unless a network of the same name becomes active again.
        activeProviders.clear();
        InitializationStatus.isImageInterstitialAvailable = false;
        InterstitialListener.interstitialAdsManager = this;
        InterstitialListener.activity = adToAppContext.getActivity();
    }

    public static boolean isProviderActive(String name) {
        // This matches by name across all types, so a network active for one type counts as active
        // for every type.
        return activeProviders.containsValue(name);
    }

    public AdToAppContext getAdToAppContext() {
        return adToAppContext;
    }

    public void start() {
        for (String adType : providers.keySet()) {
            nextProviderToShowAd(adType, adToAppContext.getActivity());
        }
    }

    public void nextImageProviderToShowAd(Activity activity) {
        nextProviderToShowAd("image", activity);
    }

    void nextProviderToShowAd(String adType, Activity activity) {
        // Both entries are removed before the list is read, so an exhausted type has no active
        // network and showAd and isAvailable find nothing.
        activeProviders.remove(adType);
        activeByType.remove(adType);
        Iterator<AdProviderDTO> list = providers.get(adType);
        // start only asks for types that have a list, and loadFail only asks for its own
        // provider's type, so the lookup always finds an iterator.
        if (!list.hasNext()) {
            return;
        }
        AdProviderDTO providerDTO = list.next();
        InterstitialProvider provider = createProvider(adType, providerDTO);
        if (provider == null) {
            nextProviderToShowAd(adType, activity);
            return;
        }
        activeProviders.put(adType, providerDTO.getName());
        activeByType.put(adType, provider);
        created.add(provider);
        provider.initializeProviderSDK(activity, providerDTO.getAppKey(), providerDTO.getAppId());
    }

    private InterstitialProvider createProvider(String adType, AdProviderDTO providerDTO) {
        // Flurry and Tapjoy read their settings from this one-entry map keyed by the ad type.
        // MoPub and Smaato are built without it.
        Map<String, AdProviderDTO> provider = Collections.singletonMap(adType, providerDTO);
        switch (providerDTO.getName()) {
            case "MoPub":
                return new com.galnelix.adimage.ProviderMoPub();
            case "Smaato":
                return new com.galnelix.adimage.ProviderSmaato();
            case "Flurry":
                return new ProviderFlurry(adType, provider, this);
            case "Tapjoy":
                return new ProviderTapjoy(adType, provider, this);
            default:
                return null;
        }
    }

    public void imageProviderLoadedSuccess(String name) {
        InitializationStatus.isImageInterstitialAvailable = true;
    }

    public boolean isAvailable(String adType) {
        if (adType.equals("image")) {
            return InitializationStatus.isImageInterstitialAvailable;
        }
        InterstitialProvider provider = activeByType.get(adType);
        // A non-image type is available only if its active provider extends
        // InterstitialProviderBase and has loaded. A missing provider fails the instanceof test.
        return provider instanceof InterstitialProviderBase && ((InterstitialProviderBase) provider).isAvailable();
    }

    public void showAd(String adType) {
        InterstitialProvider provider = activeByType.get(adType);
        if (provider != null) {
            provider.showAd();
        }
    }

    public void updateProviders(ProviderUpdateAction action, Activity activity) {
        for (InterstitialProvider provider : created) {
            provider.updateProviderSDK(action, activity);
        }
    }
}
