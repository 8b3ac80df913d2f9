package com.smaato.soma.bannerutilities.constant;

/**
 * Stand-in for the Smaato SDK (an ad service, not rebuilt): whether a banner request gave an ad.
 */
public enum BannerStatus {
    SUCCESS, ERROR
}
