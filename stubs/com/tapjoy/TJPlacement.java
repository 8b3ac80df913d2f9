package com.tapjoy;

import android.content.Context;
import android.graphics.Color;

import standin.Placeholder;

/**
 * Stand-in for the Tapjoy SDK (an ad service, not rebuilt): content is ready when the placement
 * name is non-empty; showing it puts up a solid magenta placeholder whose tap is a purchase request.
 */
public class TJPlacement {
    private final Context context;
    private final String placementName;
    private final TJPlacementListener listener;
    private boolean contentReady;

    public TJPlacement(Context context, String placementName, TJPlacementListener listener) {
        this.context = context;
        this.placementName = placementName;
        this.listener = listener;
    }

    public void requestContent() {
        Tapjoy.log("requestContent " + placementName);
        Placeholder.answer(placementName, () -> {
            listener.onRequestSuccess(this);
            contentReady = true;
            listener.onContentReady(this);
        }, () -> listener.onRequestFailure(this, new TJError("no content for placement")));
    }

    public boolean isContentReady() {
        return contentReady;
    }

    public void showContent() {
        contentReady = false;
        listener.onContentShow(this);
        Placeholder.interstitial(context, Color.MAGENTA, v -> listener.onPurchaseRequest(this, null, placementName),
                d -> listener.onContentDismiss(this));
    }
}
