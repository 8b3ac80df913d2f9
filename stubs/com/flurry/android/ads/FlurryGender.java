package com.flurry.android.ads;

/**
 * Stand-in for the Flurry SDK (an ad service, not rebuilt): a targeted gender.
 */
public enum FlurryGender {
    FEMALE, MALE
}
