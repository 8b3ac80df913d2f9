/*
 * Shows Flurry banner ads inside the host banner container and reports fetch success, failure and
 * clicks to BannerProviderBase. init fetches at once if a Flurry session is already active;
 * otherwise it starts one, and onSessionStarted then calls loadNextAd. loadNextAd builds targeting
 * from the AdToApp context, creates the transparent frame and the FlurryAdBanner only when they
 * are missing, and fetches. onFetched reports success, and adToView later displays the ad and adds
 * the frame to mBac at 50dp height. onError destroys the banner and clears the field, so the next
 * load builds a fresh one, and lifecycle updates are forwarded only while a banner exists.
 */
package com.galnelix.adbanner;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.galnelix.common.AdProviderDTO;
import com.galnelix.common.AdToAppContext;
import com.galnelix.common.ProviderUpdateAction;
import com.galnelix.init.AdToApp;
import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryAgentListener;
import com.flurry.android.ads.FlurryAdBanner;
import com.flurry.android.ads.FlurryAdBannerListener;
import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdTargeting;
import com.flurry.android.ads.FlurryGender;

public class ProviderFlurry extends BannerProviderBase implements FlurryAgentListener, FlurryAdBannerListener {

    /**
     * Looks the banner class up by name so a missing Flurry SDK yields false instead of an
     * exception.
     */
    static boolean isProviderInstalled() {
        boolean installed = false;
        try {
            Class.forName("com.flurry.android.ads.FlurryAdBanner");
            installed = true;
        }
        catch(ClassNotFoundException e) {}
        return installed;
    }

    /**
     * Null before the first load and after onError or DESTROY; loadNextAd rebuilds it whenever it
     * is null.
     */
    private FlurryAdBanner mFlurryAdBanner;

    ProviderFlurry(AdProviderDTO providerDTO) {
        super(providerDTO);
    }

    @Override
    void init(Context context) {
        // With a session already running, loading starts here; otherwise the agent built with this
        // listener leads to onSessionStarted, which loads.
        if(FlurryAgent.isSessionActive()) {
            loadNextAd();
        }
        else {
            new FlurryAgent.Builder().withLogEnabled(true).withListener(this).build(context,
                    getProviderDTO().getAppKey());
        }
    }
    /**
     * Frame the Flurry banner renders into; it is created once and reused by every rebuilt banner,
     * so it outlives mFlurryAdBanner.
     */
    private FrameLayout bannerView;
    @Override
    void adToView() {
        // Does nothing until loadNextAd has created both the banner and its frame.
        if (mFlurryAdBanner != null && bannerView != null) {
            mFlurryAdBanner.displayAd();
            // Converts 50dp to pixels, e.g. density 2.0 gives (int)(50.0F * 2.0) = 100px and
            // density 1.5 gives 75px.
            float scale = mBac.getContext().getResources().getDisplayMetrics().density;
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50.0F * scale));
            mBac.addView(bannerView, params);
        }
    }

    @Override
    public void updateProviderSDK(ProviderUpdateAction action, Activity activity) {
        // Lifecycle events are ignored while no banner exists, such as after onError or DESTROY.
        if (mFlurryAdBanner!=null) {
            switch (action) {
                case RESUME:
                    // RESUME restarts the session and fetches again with the existing banner.
                    FlurryAgent.onStartSession(activity);
                    loadNextAd();
                    break;
                // Ends the session and keeps the banner for RESUME.
                case PAUSE:
                    FlurryAgent.onEndSession(activity);
                    break;
                case DESTROY:
                    mFlurryAdBanner.destroy();
                    mFlurryAdBanner = null;
                    break;
                default:
                    break;
            }
        }
    }
    @Override
    public void loadNextAd() {
        // An existing banner is fetched again with the targeting it was built with; only a null
        // field triggers a rebuild.
        if (mFlurryAdBanner == null) {
            FlurryAdTargeting targeting = new FlurryAdTargeting();
            AdToAppContext context = AdToApp.getAdToAppContextForBanner(mBac.manager);
            // Missing parameters come back null and leave that target unset.
            String age = context.getTargetingParam("age");
            String gender = context.getTargetingParam("gender");
            String latitude = context.getTargetingParam("latitude");
            String longitude = context.getTargetingParam("longitude");
            context.getTargetingParam("keywords");
            if (age != null) {
                // Age must be integer text, e.g. "25" becomes 25; non-numeric text throws
                // NumberFormatException out of loadNextAd.
                targeting.setAge(Integer.parseInt(age));
            }
            if (gender != null) {
                // Only the exact lowercase values set a gender; "Female" or any other text leaves
                // it unset.
                if (gender.equals("female")) {
                    targeting.setGender(FlurryGender.FEMALE);
                }
                else if(gender.equals("male")){
                    targeting.setGender(FlurryGender.MALE);
                }
            }
            // Location is applied only when both coordinates exist; either one alone is ignored.
            if (latitude != null && longitude != null) {
                targeting.setLocation(Float.parseFloat(latitude), Float.parseFloat(longitude));
            }
            if (bannerView == null) {
                bannerView = new FrameLayout(context.getContext());
                bannerView.setBackgroundColor(Color.TRANSPARENT);
            }
            // The banner uses the provider's app id, while the session in init uses the app key.
            mFlurryAdBanner = new FlurryAdBanner(context.getContext(), bannerView, getProviderDTO().getAppId());
            mFlurryAdBanner.setTargeting(targeting);
            // Registers this object so onFetched, onClicked and onError reach the base callbacks.
            mFlurryAdBanner.setListener(this);
        }
        mFlurryAdBanner.fetchAd();
    }

    @Override
    public void onFetched(FlurryAdBanner flurryAdBanner) {
        // Only the fetch is reported here; the ad is shown later through adToView.
        loadSuccess();
    }

    @Override
    public void onRendered(FlurryAdBanner flurryAdBanner) {
    }

    @Override
    public void onShowFullscreen(FlurryAdBanner flurryAdBanner) {
    }

    @Override
    public void onCloseFullscreen(FlurryAdBanner flurryAdBanner) {

    }

    @Override
    public void onAppExit(FlurryAdBanner flurryAdBanner) {
    }

    @Override
    public void onClicked(FlurryAdBanner flurryAdBanner) {
        mBac.notifyBannerClicked();
    }

    @Override
    public void onVideoCompleted(FlurryAdBanner flurryAdBanner) {
    }

    @Override
    public void onError(FlurryAdBanner flurryAdBanner, FlurryAdErrorType flurryAdErrorType, int i) {
        // Destroys the failed banner and clears the field so the next loadNextAd builds a new one,
        // then passes the error type's text to failLoad.
        flurryAdBanner.destroy();
        mFlurryAdBanner = null;
        failLoad(flurryAdErrorType.toString());
    }

    @Override
    public void onSessionStarted() {
        // Triggered by the session that init started, giving the first load.
        loadNextAd();
    }
}
