/*
 * Base for banner networks run by BannerAdsManager. initializeProviderSDK stores the container and
 * calls the subclass's init, and the subclass later reports back through loadSuccess or failLoad.
 * Both methods act only while this network's name is the manager's active provider, so a result
 * from a network the manager has moved past is dropped. On success the container is emptied and
 * filled with the new banner, and the app is told. On failure the container is emptied and the
 * manager tries the next network.
 */
package com.galnelix.adbanner;

import android.content.Context;

import com.galnelix.adlisteners.BannerAdListener;
import com.galnelix.common.AdProviderDTO;
import com.galnelix.common.InitializationStatus;
import com.galnelix.controllers.BannerAdsManager;
import com.galnelix.logger.AdsATALog;

/**
 * Banner provider that reads its settings from an AdProviderDTO and reports loads and failures as
 * the MoPub and Smaato listeners do.
 */
public abstract class BannerProviderBase implements BannerProvider {
    private final AdProviderDTO providerDTO;
    protected BannerAdContainer mBac;

    protected BannerProviderBase(AdProviderDTO providerDTO) {
        this.providerDTO = providerDTO;
    }

    abstract void init(Context context);

    /**
     * Puts the loaded banner into mBac.
     */
    abstract void adToView();

    public abstract void loadNextAd();

    @Override
    public void initializeProviderSDK(Context context, BannerAdContainer bac, String... args) {
        // mBac must be set before init runs, because loadSuccess and failLoad both write into it.
        mBac = bac;
        init(context);
    }

    protected AdProviderDTO getProviderDTO() {
        return providerDTO;
    }

    protected void loadSuccess() {
        String name = providerDTO.getName();
        // The check compares names only. If the same network is listed twice, a late result from
        // the earlier entry still counts as active.
        if (BannerAdsManager.isProviderActive(name)) {
            mBac.removeAllViews();
            adToView();
            BannerAdsManager.getInstance().providerLoadedSuccess(name);
            AdsATALog.i("#PROVIDER =" + name + "=(Banner) AD AVAILABLE");
            BannerAdListener.notifyBannerLoad();
        }
    }

    protected void failLoad(String reason) {
        String name = providerDTO.getName();
        if (BannerAdsManager.isProviderActive(name)) {
            InitializationStatus.isBannerAvailable = false;
            AdsATALog.i("#PROVIDER =" + name + "=(Banner) AD UNAVAILABLE: " + reason
                    + ". SWITCHING TO THE NEXT PROVIDER...");
            mBac.removeAllViews();
            BannerAdsManager.getInstance().nextProviderToShowAd(mBac.getContext(), mBac);
        }
    }
}
