package com.smaato.soma.interstitial;

/**
 * Stand-in for the Smaato SDK (an ad service, not rebuilt): hears what an interstitial does.
 */
public interface InterstitialAdListener {
    void onReadyToShow();

    void onFailedToLoadAd();

    void onWillShow();

    void onWillOpenLandingPage();

    void onWillClose();
}
