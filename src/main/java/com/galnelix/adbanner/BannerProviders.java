package com.galnelix.adbanner;

import com.galnelix.common.AdProviderDTO;

/**
 * Creates banner providers by network name for BannerAdsManager.
 */
public final class BannerProviders {
    private BannerProviders() {}

    /**
     * Returns null for an unknown name or a network whose SDK is missing.
     */
    public static BannerProvider create(AdProviderDTO providerDTO) {
        switch (providerDTO.getName()) {
            case "MoPub":
                return new ProviderMoPub();
            case "Smaato":
                return new ProviderSmaato();
            case "Flurry":
                return ProviderFlurry.isProviderInstalled() ? new ProviderFlurry(providerDTO) : null;
            default:
                return null;
        }
    }
}
