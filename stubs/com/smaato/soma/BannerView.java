package com.smaato.soma;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.smaato.soma.bannerutilities.constant.BannerStatus;

import standin.Placeholder;

/**
 * Stand-in for the Smaato SDK (an ad service, not rebuilt): a solid green banner whose request
 * gives SUCCESS when both ids are above 0 and ERROR otherwise; a tap leaves the activity.
 */
public class BannerView extends View implements AdDownloaderInterface {
    private final AdSettings adSettings = new AdSettings();
    private AdListenerInterface adListener;
    private AlertBannerStateListener stateListener;

    public BannerView(Context context) {
        super(context);
        Placeholder.banner(this, Color.GREEN, v -> stateListener.onWillLeaveActivity());
    }

    public AdSettings getAdSettings() {
        return adSettings;
    }

    public void addAdListener(AdListenerInterface adListener) {
        this.adListener = adListener;
    }

    public void setBannerStateListener(AlertBannerStateListener stateListener) {
        this.stateListener = stateListener;
    }

    public void asyncLoadNewBanner() {
        BannerStatus status = adSettings.isValid() ? BannerStatus.SUCCESS : BannerStatus.ERROR;
        Placeholder.later(() -> {
            try {
                if (adListener != null) {
                    adListener.onReceiveAd(this, () -> status);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void destroy() {
        adListener = null;
    }
}
