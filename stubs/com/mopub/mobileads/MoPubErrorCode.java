package com.mopub.mobileads;

/**
 * Stand-in for the MoPub SDK (an ad service, not rebuilt): why an ad did not load.
 */
public enum MoPubErrorCode {
    NO_FILL
}
