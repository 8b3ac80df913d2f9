package com.flurry.android;

/**
 * Stand-in for the Flurry SDK (an ad service, not rebuilt): hears that a session started.
 */
public interface FlurryAgentListener {
    void onSessionStarted();
}
