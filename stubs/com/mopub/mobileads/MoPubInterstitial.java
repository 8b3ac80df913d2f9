/*
 * Loading succeeds for any non-empty ad unit id without a network request, and a failed load
 * always reports NO_FILL, while the real SDK fetches ads and reports varied error codes.
 */
package com.mopub.mobileads;

import android.app.Activity;
import android.graphics.Color;

import standin.Placeholder;

/**
 * Stand-in for the MoPub SDK (an ad service, not rebuilt): loads when its ad unit id is non-empty;
 * show puts up a solid blue placeholder.
 */
public class MoPubInterstitial {
    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    private final Activity activity;
    private final String adUnitId;
    private InterstitialAdListener listener;
    private boolean ready;

    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        Placeholder.answer(adUnitId, () -> {
            ready = true;
            listener.onInterstitialLoaded(this);
        }, () -> listener.onInterstitialFailed(this, MoPubErrorCode.NO_FILL));
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        ready = false;
        listener.onInterstitialShown(this);
        Placeholder.interstitial(activity, Color.BLUE, v -> listener.onInterstitialClicked(this),
                d -> listener.onInterstitialDismissed(this));
    }

    public void destroy() {
        ready = false;
    }
}
