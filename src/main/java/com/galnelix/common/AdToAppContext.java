/*
 * Holds the app's Activity, which also serves as its Context, and a map of named targeting values.
 */
package com.galnelix.common;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's Activity and the targeting values ("age", "gender", "latitude", "longitude",
 * "keywords") that providers read.
 */
public class AdToAppContext {
    private final Activity activity;
    private final Map<String, String> targetingParams = new HashMap<String, String>();

    public AdToAppContext(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    /**
     * Returns null for a name never set, and setting a name again replaces its value.
     */
    public String getTargetingParam(String name) {
        return targetingParams.get(name);
    }

    public void setTargetingParam(String name, String value) {
        targetingParams.put(name, value);
    }
}
