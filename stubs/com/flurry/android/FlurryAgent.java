package com.flurry.android;

import android.content.Context;

import standin.Placeholder;

/**
 * Stand-in for the Flurry SDK (an ad service, not rebuilt): a session starts when built with a
 * non-empty API key, and on onStartSession; onEndSession ends it.
 */
public final class FlurryAgent {
    private static boolean sessionActive;

    private FlurryAgent() {}

    public static boolean isSessionActive() {
        return sessionActive;
    }

    public static void onStartSession(Context context) {
        sessionActive = true;
    }

    public static void onEndSession(Context context) {
        sessionActive = false;
    }

    public static class Builder {
        private FlurryAgentListener listener;

        public Builder withLogEnabled(boolean logEnabled) {
            return this;
        }

        public Builder withListener(FlurryAgentListener listener) {
            this.listener = listener;
            return this;
        }

        public void build(Context context, String apiKey) {
            Placeholder.answer(apiKey, () -> {
                sessionActive = true;
                listener.onSessionStarted();
            }, () -> {});
        }
    }
}
