package com.galnelix.common;

/**
 * Settings of one ad network: its name as the code spells it ("MoPub", "Smaato", "Flurry",
 * "Tapjoy"), its app key and its app id.
 */
public class AdProviderDTO {
    private final String name;
    private final String appKey;
    private final String appId;

    public AdProviderDTO(String name, String appKey, String appId) {
        this.name = name;
        this.appKey = appKey;
        this.appId = appId;
    }

    public String getName() {
        return name;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppId() {
        return appId;
    }
}
