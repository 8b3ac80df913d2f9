/*
 * Loads and shows Flurry interstitial ads, reporting loadSuccess, loadFail, start, close, click
 * and showFailed to InterstitialProviderBase. init loads at once when a Flurry session is active
 * and otherwise starts one, after which onSessionStarted calls load. load builds targeting from
 * the manager's AdToAppContext, creates a new FlurryAdInterstitial on each call and fetches it.
 * showAd displays the current interstitial, or reports showFailed when load has never run.
 */
package com.galnelix.interstitialads;

import android.app.Activity;

import com.galnelix.common.AdProviderDTO;
import com.galnelix.common.AdToAppContext;
import com.galnelix.common.ProviderUpdateAction;
import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryAgentListener;
import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdInterstitial;
import com.flurry.android.ads.FlurryAdInterstitialListener;
import com.flurry.android.ads.FlurryAdTargeting;
import com.flurry.android.ads.FlurryGender;

import java.util.Map;

public class ProviderFlurry extends InterstitialProviderBase implements FlurryAgentListener, FlurryAdInterstitialListener {


    static boolean isProviderInstalled() {
        boolean installed = false;
        try {
            Class.forName("com.flurry.android.ads.FlurryAdInterstitial");
            installed = true;
        }
        catch(ClassNotFoundException e) {}
        return installed;
    }

    /**
     * Replaced by each call to load; null until the first load.
     */
    private FlurryAdInterstitial mFlurryAdInterstitial;

    protected ProviderFlurry(String adType, Map<String, AdProviderDTO> provider,
			InterstitialAdsManager interstitialAdsManager) {
		super(adType, provider, interstitialAdsManager);
	}

    @Override
    protected void init(Activity activity) {
        if(FlurryAgent.isSessionActive()) {
            // An active session means no onSessionStarted callback is waited for.
            load();
        } else {
            new FlurryAgent.Builder().withLogEnabled(true).withListener(this).build(activity,
                    getProvider().getAppKey());
        }
    }

    private void load() {
        FlurryAdTargeting targeting = new FlurryAdTargeting();
        AdToAppContext context = interstitialAdsManager.getAdToAppContext();
        // Missing parameters come back null and leave that target unset.
        String age = context.getTargetingParam("age");
        String gender = context.getTargetingParam("gender");
        String latitude = context.getTargetingParam("latitude");
        String longitude = context.getTargetingParam("longitude");
        context.getTargetingParam("keywords");
        if (age != null) {
            // Age must be integer text, e.g. "30" becomes 30; other text throws
            // NumberFormatException out of load.
            targeting.setAge(Integer.parseInt(age));
        }
        if(gender != null) {
            // Only exact lowercase "female" or "male" sets a gender; any other value leaves it
            // unset.
            if(gender.equals("female")) {
                targeting.setGender(FlurryGender.FEMALE);
            } else if(gender.equals("male")){
                targeting.setGender(FlurryGender.MALE);
            }
        }
        // Location needs both coordinates; either one alone is ignored.
        if (latitude != null && longitude != null) {
            targeting.setLocation(Float.parseFloat(latitude), Float.parseFloat(longitude));
        }
        // Built with the context's activity rather than the activity passed to init.
        mFlurryAdInterstitial =
                new FlurryAdInterstitial(interstitialAdsManager.getAdToAppContext().getActivity(),
                        getProvider().getAppId());
        mFlurryAdInterstitial.setTargeting(targeting);
        mFlurryAdInterstitial.setListener(this);
        mFlurryAdInterstitial.fetchAd();
    }

    @Override
    public void showAd() {
        if (mFlurryAdInterstitial != null) {
            mFlurryAdInterstitial.displayAd();
        } else {
            showFailed();
        }
    }

    @Override
    public void updateProviderSDK(ProviderUpdateAction action, Activity activity) {
        if (mFlurryAdInterstitial !=null) {
            switch (action) {
                // RESUME only restarts the session; no new fetch happens here.
                case RESUME:
                    FlurryAgent.onStartSession(activity);
                    break;
                case PAUSE:
                    FlurryAgent.onEndSession(activity);
                    break;
                case DESTROY:
                    mFlurryAdInterstitial.destroy();
                default:
                    break;
            }
        }
    }



    @Override
    public void onFetched(FlurryAdInterstitial flurryAdInterstitial) {
        // Fetch completion is what marks the interstitial as loaded.
        loadSuccess();
    }

    @Override
    public void onRendered(FlurryAdInterstitial flurryAdInterstitial) {
    }

    @Override
    public void onDisplay(FlurryAdInterstitial flurryAdInterstitial) {
        // Display of the ad is reported to the base as the start of the show.
        start();
    }

    @Override
    public void onClose(FlurryAdInterstitial flurryAdInterstitial) {
        close();
    }

    @Override
    public void onAppExit(FlurryAdInterstitial flurryAdInterstitial) {
    }

    @Override
    public void onClicked(FlurryAdInterstitial flurryAdInterstitial) {
        click();
    }

    @Override
    public void onVideoCompleted(FlurryAdInterstitial flurryAdInterstitial) {
    }

    @Override
    public void onError(FlurryAdInterstitial flurryAdInterstitial, FlurryAdErrorType flurryAdErrorType, int i) {
        // Destroys the interstitial that failed and reports the error type's text as the failure
        // reason.
        flurryAdInterstitial.destroy();
        loadFail(flurryAdErrorType.toString());
    }

    @Override
    public void onSessionStarted() {
        // Session start from the builder in init triggers the first load.
        load();
    }
}
