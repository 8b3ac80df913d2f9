/*
 * Receives MoPub banner events and reports them to the banner manager and BannerAdListener. A load
 * puts the stored view into the container and records MoPub as loaded. A failure clears the
 * container and asks the manager for the next provider, guarded by a shared flag. Clicks are
 * forwarded, while expand and collapse are ignored.
 */
package com.galnelix.adlisteners;

import android.content.Context;
import android.widget.LinearLayout;

import com.galnelix.adbanner.BannerAdContainer;
import com.galnelix.common.InitializationStatus;
import com.galnelix.controllers.BannerAdsManager;
import com.galnelix.logger.AdsATALog;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

public class MoPubEventsDelegate implements MoPubView.BannerAdListener
{
	/**
	 * These fields are static, so each new delegate overwrites them, and every instance acts on
	 * the most recently constructed view and container.
	 */
	private static MoPubView adView;
	private static BannerAdContainer mBac;
	private static Context mContext;

	public MoPubEventsDelegate(BannerAdContainer bac, Context context, MoPubView moPubView)
	{
		MoPubEventsDelegate.adView = moPubView;
		MoPubEventsDelegate.mContext = context;
		MoPubEventsDelegate.mBac = bac;
	}

	@Override
	public void onBannerClicked(MoPubView banner)
	{
		BannerAdListener.notifyBannerClicked();
	}

	@Override
	public void onBannerCollapsed(MoPubView banner)
	{
		//Do Nothing
	}

	@Override
	public void onBannerExpanded(MoPubView banner)
	{
		//Do Nothing
	}

	@Override
	public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode)
	{
		if (BannerAdsManager.isProviderActive("MoPub"))
		{
			// The switch runs only while firstLoad is false; setting it true here makes repeated
			// failures skip the switch for as long as it stays true.
			if (!BannerAdListener.firstLoad) {
				BannerAdListener.firstLoad = true;
				InitializationStatus.isBannerAvailable = false;
				AdsATALog.i("#PROVIDER =MOPUB=(Banner) AD UNAVAILABLE. SWITCHING TO THE NEXT PROVIDER...");
				mBac.removeAllViews();
				BannerAdsManager.getInstance().nextProviderToShowAd(mContext, mBac);
			}
		}
	}

	@Override
	public void onBannerLoaded(MoPubView banner)
	{
		if (BannerAdsManager.isProviderActive("MoPub"))
		{
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			mBac.removeAllViews();
			mBac.addView(adView, layoutParams);

			BannerAdsManager.getInstance().providerLoadedSuccess("MoPub");

			AdsATALog.i("#PROVIDER =MOPUB=(Banner) AD AVAILABLE");

			BannerAdListener.notifyBannerLoad();
		}
	}
}
