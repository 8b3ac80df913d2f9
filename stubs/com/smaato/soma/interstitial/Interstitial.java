/*
 * Loading makes no ad request and only checks that both ids are above 0, unlike the real SDK,
 * which fetches an ad from its server.
 */
package com.smaato.soma.interstitial;

import android.content.Context;
import android.graphics.Color;

import com.smaato.soma.AdSettings;

import standin.Placeholder;

/**
 * Stand-in for the Smaato SDK (an ad service, not rebuilt): loads when both ids are above 0; a
 * loaded one shows a solid green placeholder.
 */
public class Interstitial {
    private final Context context;
    private final AdSettings adSettings = new AdSettings();
    private InterstitialAdListener listener;
    private boolean ready;

    public Interstitial(Context context) {
        this.context = context;
    }

    public AdSettings getAdSettings() {
        return adSettings;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void asyncLoadNewBanner() {
        Placeholder.later(() -> {
            ready = adSettings.isValid();
            if (ready) {
                listener.onReadyToShow();
            } else {
                listener.onFailedToLoadAd();
            }
        });
    }

    public void show() {
        if (ready) {
            ready = false;
            listener.onWillShow();
            Placeholder.interstitial(context, Color.GREEN, v -> listener.onWillOpenLandingPage(),
                    d -> listener.onWillClose());
        }
    }
}
