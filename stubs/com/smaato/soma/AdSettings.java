package com.smaato.soma;

/**
 * Stand-in for the Smaato SDK (an ad service, not rebuilt): the ids an ad is requested with; both
 * must be above 0 for an ad.
 */
public class AdSettings {
    private int publisherId;
    private int adspaceId;

    public void setPublisherId(int publisherId) {
        this.publisherId = publisherId;
    }

    public void setAdspaceId(int adspaceId) {
        this.adspaceId = adspaceId;
    }

    public boolean isValid() {
        return publisherId > 0 && adspaceId > 0;
    }
}
