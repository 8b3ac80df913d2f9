package com.smaato.soma;

import com.smaato.soma.exception.AdReceiveFailed;

/**
 * Stand-in for the Smaato SDK (an ad service, not rebuilt): hears the answer to a banner request.
 */
public interface AdListenerInterface {
    void onReceiveAd(AdDownloaderInterface adDownloaderInterface, ReceivedBannerInterface receivedBanner)
            throws AdReceiveFailed;
}
