/*
 * Receives Smaato banner events and drives the same container flow as the MoPub banner delegate.
 * Each received ad is checked for an error status: an error marks the banner unavailable, clears
 * the container and moves to the next provider, while success records Smaato as loaded and puts
 * the stored view into the container. Leaving the activity counts as a banner click, and the alert
 * and show callbacks do nothing.
 */
package com.galnelix.adlisteners;

import android.content.Context;
import android.widget.LinearLayout;

import com.galnelix.adbanner.BannerAdContainer;
import com.galnelix.common.InitializationStatus;
import com.galnelix.controllers.BannerAdsManager;
import com.galnelix.logger.AdsATALog;
import com.smaato.soma.AdDownloaderInterface;
import com.smaato.soma.AdListenerInterface;
import com.smaato.soma.AlertBannerStateListener;
import com.smaato.soma.BannerView;
import com.smaato.soma.ReceivedBannerInterface;
import com.smaato.soma.bannerutilities.constant.BannerStatus;
import com.smaato.soma.exception.AdReceiveFailed;

public class SmaatoEventsDelegate implements AlertBannerStateListener, AdListenerInterface
{

	/**
	 * Static fields: each construction replaces them, so callbacks use the latest view, context
	 * and container whichever instance receives them.
	 */
	private static Context mContext;
	private static BannerView adView;
	private static BannerAdContainer mBac;

	public SmaatoEventsDelegate(BannerAdContainer bac, Context context, BannerView bannerView)
	{
		SmaatoEventsDelegate.adView = bannerView;
		SmaatoEventsDelegate.mContext = context;
		SmaatoEventsDelegate.mBac = bac;
	}

	@Override
	public void onReceiveAd(AdDownloaderInterface adDownloaderInterface, ReceivedBannerInterface receivedBannerInterface) throws AdReceiveFailed
	{
		if (BannerAdsManager.isProviderActive("Smaato"))
		{
			// There is no firstLoad guard here, so every error result switches to the next
			// provider.
			if (receivedBannerInterface.getStatus() == BannerStatus.ERROR)
			{
				InitializationStatus.isBannerAvailable = false;
				AdsATALog.i("#PROVIDER =SMAATO=(Banner) AD UNAVAILABLE. SWITCHING TO THE NEXT PROVIDER...");
				mBac.removeAllViews();
				BannerAdsManager.getInstance().nextProviderToShowAd(mContext, mBac);
			}
			else
			{
				/* Notify BannerAdsManager that this provider is already available on loading an Ad */
				BannerAdsManager.getInstance().providerLoadedSuccess("Smaato");

				AdsATALog.i("#PROVIDER =SMAATO=(Banner) AD AVAILABLE");
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

				// Removes any earlier view, as a refresh receives the same view again.
				mBac.removeAllViews();
				mBac.addView(adView, layoutParams);
				/* Notify banner listener */
				BannerAdListener.notifyBannerLoad();
			}
		}
	}

	@Override
	public void onWillCancelAlert()
	{
	}

	@Override
	public void onWillLeaveActivity()
	{
		BannerAdListener.notifyBannerClicked();
	}

	@Override
	public void onWillShowBanner()
	{
	}

}
