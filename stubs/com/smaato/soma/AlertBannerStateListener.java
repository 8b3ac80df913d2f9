package com.smaato.soma;

/**
 * Stand-in for the Smaato SDK (an ad service, not rebuilt): hears what the user does with a banner.
 */
public interface AlertBannerStateListener {
    void onWillShowBanner();

    void onWillLeaveActivity();

    void onWillCancelAlert();
}
