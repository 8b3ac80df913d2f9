package com.smaato.soma;

import com.smaato.soma.bannerutilities.constant.BannerStatus;

/**
 * Stand-in for the Smaato SDK (an ad service, not rebuilt): the answer to a banner request.
 */
public interface ReceivedBannerInterface {
    BannerStatus getStatus();
}
