/*
 * Shows rewarded Tapjoy placement content for InterstitialProviderBase. init connects the SDK with
 * the app key, adding logging flags when enabled, and keeps the activity weakly. onConnectSuccess
 * creates one TJPlacement from the app id and requests content, and that content's readiness
 * drives isAvailable and showAd. Placement callbacks map to loadSuccess, loadFail, start, close,
 * click and rewardComplete. The rewarded flag, shared by onContentShow, onRewardRequest and
 * onContentDismiss, keeps one view from reporting its reward twice, and each dismissal requests
 * new content on the same placement.
 */
package com.galnelix.interstitialads.rewarded;

import android.app.Activity;

import com.galnelix.common.AdProviderDTO;
import com.galnelix.common.ProviderUpdateAction;
import com.galnelix.init.AdToApp;
import com.galnelix.interstitialads.InterstitialAdsManager;
import com.galnelix.interstitialads.InterstitialProviderBase;
import com.galnelix.logger.AdsATALog;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;

import java.lang.ref.WeakReference;
import java.util.Hashtable;
import java.util.Map;

public class ProviderTapjoy extends InterstitialProviderBase implements TJConnectListener, TJPlacementListener {
	
    protected static boolean isProviderInstalled() {
        boolean installed = false;
        try {
            Class.forName("com.tapjoy.Tapjoy");
            installed = true;
        }
        catch(ClassNotFoundException e) {}
        return installed;
    }
    
	/**
	 * A weak reference does not keep the activity alive between connect and onConnectSuccess; if
	 * it has been collected, no placement is created.
	 */
	private WeakReference<Activity> rActivity;
	
	public ProviderTapjoy(String adType, Map<String, AdProviderDTO> provider,
			InterstitialAdsManager interstitialAdsManager) {
		super(adType, provider, interstitialAdsManager);
	}

	@Override
	protected void init(final Activity activity) {
		rActivity = new WeakReference<Activity>(activity);
		Hashtable<String, Object> connectFlags = new Hashtable<String, Object>();
        // Without logging enabled, connect receives an empty flag table.
        if(AdToApp.isLoggingEnabled()) {
        	connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "true");
        	Tapjoy.setDebugEnabled(true);
        }
		Tapjoy.connect(activity.getApplicationContext(), getProvider().getAppKey(), connectFlags, this);
	}

	@Override
	public boolean isAvailable() {
		// Requires both base availability and ready content; placement stays null until the
		// connection succeeds.
		return super.isAvailable() && placement != null && placement.isContentReady();
	}
	
	@Override
	public void showAd() {
		if(placement != null && placement.isContentReady()) {
			placement.showContent();
		} else {
			showFailed();
		}
	}

	@Override
	public void updateProviderSDK(ProviderUpdateAction action, Activity activity) {
		// Activity stop and start are forwarded only while the base's initializationState is
		// non-zero; actions other than PAUSE and RESUME are ignored.
		if(initializationState != 0) {
			switch (action) {
			case PAUSE:
				Tapjoy.onActivityStop(activity);
				break;
			case RESUME:
				Tapjoy.onActivityStart(activity);
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * Created once after the connection succeeds and reused for every later content request.
	 */
	private TJPlacement placement;
	/**
	 * Set once onRewardRequest has reported the current view's reward; cleared on each show.
	 */
	private boolean rewarded;
	
	@Override
	public void onConnectSuccess() {
		Activity activity = rActivity.get();
		if(activity != null) {
			placement = new TJPlacement(activity, getProvider().getAppId(), this);
			// When this branch is taken no content is requested, so this call leads to no load
			// outcome.
			if (!Tapjoy.isConnected()) {
				AdsATALog.d("Tapjoy SDK must finish connecting before requesting content.");
			} else {
				placement.requestContent();
			}
		}
	}

	@Override
	public void onConnectFailure() {
		// Connection failure carries no message, so the reason is empty.
		loadFail("");
	}

	@Override
	public void onRequestSuccess(TJPlacement placement) {
	}

	@Override
	public void onRequestFailure(TJPlacement placement, TJError error) {
		loadFail(error.message);
	}

	@Override
	public void onContentReady(TJPlacement placement) {
		// Ready content, not request success, marks the load as done.
		loadSuccess();
	}

	@Override
	public void onContentShow(TJPlacement placement) {
		rewarded = false;
		start();
	}

	@Override
	public void onContentDismiss(TJPlacement placement) {
		// A reward is reported on dismiss unless onRewardRequest reported it for this view.
		close();
		// If onRewardRequest fired during this view, rewarded is true and no second reward is
		// reported; otherwise the dismiss reports it.
		if (!rewarded) {
			rewardComplete();
		}
		// Requests the next content so isAvailable can become true again.
		if(Tapjoy.isConnected() && this.placement != null) {
			this.placement.requestContent();
		}
	}

	@Override
	public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) {
		// A purchase request is counted as a click.
		click();
	}

	@Override
	public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) {
		rewarded = true;
		rewardComplete();
	}

}
