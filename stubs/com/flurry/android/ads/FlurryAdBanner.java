package com.flurry.android.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import standin.Placeholder;

/**
 * Stand-in for the Flurry SDK (an ad service, not rebuilt): fetches when its ad space is non-empty
 * and logs the targeting it fetched with; displayAd puts a solid red banner into its view group.
 */
public class FlurryAdBanner {
    private final ViewGroup viewGroup;
    private final String adSpace;
    private final View banner;
    private FlurryAdTargeting targeting;
    private FlurryAdBannerListener listener;

    public FlurryAdBanner(Context context, ViewGroup viewGroup, String adSpace) {
        this.viewGroup = viewGroup;
        this.adSpace = adSpace;
        banner = Placeholder.banner(new View(context), Color.RED, v -> listener.onClicked(this));
    }

    public void setTargeting(FlurryAdTargeting targeting) {
        this.targeting = targeting;
    }

    public void setListener(FlurryAdBannerListener listener) {
        this.listener = listener;
    }

    public void fetchAd() {
        Log.i("Flurry", "fetchAd " + adSpace + " " + targeting);
        Placeholder.answer(adSpace, () -> listener.onFetched(this),
                () -> listener.onError(this, FlurryAdErrorType.FETCH, 0));
    }

    public void displayAd() {
        viewGroup.removeAllViews();
        viewGroup.addView(banner, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Takes the banner out of its view group; it reports nothing more.
     */
    public void destroy() {
        viewGroup.removeView(banner);
    }
}
