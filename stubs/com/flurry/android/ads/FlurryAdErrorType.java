package com.flurry.android.ads;

/**
 * Stand-in for the Flurry SDK (an ad service, not rebuilt): the step at which an ad failed.
 */
public enum FlurryAdErrorType {
    FETCH
}
