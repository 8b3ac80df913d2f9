package com.flurry.android.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import standin.Placeholder;

/**
 * Stand-in for the Flurry SDK (an ad service, not rebuilt): fetches when its ad space is non-empty
 * and logs the targeting it fetched with; displayAd puts up a solid red placeholder until destroyed.
 */
public class FlurryAdInterstitial {
    private final Context context;
    private final String adSpace;
    private FlurryAdTargeting targeting;
    private FlurryAdInterstitialListener listener;
    private boolean destroyed;

    public FlurryAdInterstitial(Context context, String adSpace) {
        this.context = context;
        this.adSpace = adSpace;
    }

    public void setTargeting(FlurryAdTargeting targeting) {
        this.targeting = targeting;
    }

    public void setListener(FlurryAdInterstitialListener listener) {
        this.listener = listener;
    }

    public void fetchAd() {
        Log.i("Flurry", "fetchAd " + adSpace + " " + targeting);
        Placeholder.answer(adSpace, () -> listener.onFetched(this),
                () -> listener.onError(this, FlurryAdErrorType.FETCH, 0));
    }

    public void displayAd() {
        if (destroyed) {
            return;
        }
        listener.onDisplay(this);
        Placeholder.interstitial(context, Color.RED, v -> listener.onClicked(this), d -> listener.onClose(this));
    }

    public void destroy() {
        destroyed = true;
    }
}
