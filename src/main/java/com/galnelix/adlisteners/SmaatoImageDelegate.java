/*
 * Maps Smaato interstitial callbacks onto InterstitialListener notices tagged "image" and
 * "Smaato". When Smaato is the active provider, a load failure marks image interstitials
 * unavailable and moves to the next image provider, and readiness reports success and sends the
 * first-load notice once, sharing the firstAdImageLoad flag with the MoPub image delegate. Show,
 * close and landing-page opening are forwarded as started, closed and clicked.
 */
package com.galnelix.adlisteners;

import com.galnelix.common.InitializationStatus;
import com.galnelix.interstitialads.InterstitialAdsManager;
import com.galnelix.logger.AdsATALog;
import com.smaato.soma.interstitial.InterstitialAdListener;

public class SmaatoImageDelegate implements InterstitialAdListener
{

	@Override
	public void onFailedToLoadAd()
	{
		// The active-provider check makes a failure from a provider that is no longer current
		// change nothing.
		if (InterstitialAdsManager.isProviderActive("Smaato"))
		{
			AdsATALog.i("#PROVIDER =SMAATO=(ImageInterstitial) AD UNAVAILABLE. SWITCHING TO THE NEXT PROVIDER...");
			InitializationStatus.isImageInterstitialAvailable = false;
			InterstitialListener.interstitialAdsManager.nextImageProviderToShowAd(InterstitialListener.activity);
		}
	}

	@Override
	public void onReadyToShow()
	{
		if (InterstitialAdsManager.isProviderActive("Smaato"))
		{
			InterstitialListener.interstitialAdsManager.imageProviderLoadedSuccess("Smaato");
			AdsATALog.i("#PROVIDER =SMAATO=(ImageInterstitial) AD AVAILABLE");
			if (InterstitialListener.events != null)
				if (InterstitialListener.firstAdImageLoad) {
					InterstitialListener.firstAdImageLoad = false;
					InterstitialListener.notifyFirstInterstitialLoad("image", "Smaato");
				}
		}
	}

	@Override
	public void onWillClose()
	{
		InterstitialListener.notifyInterstitialClosed("image", "Smaato");
	}

	@Override
	public void onWillOpenLandingPage()
	{
		InterstitialListener.notifyInterstitialClicked("image", "Smaato");
	}

	@Override
	public void onWillShow()
	{
		InterstitialListener.notifyInterstitialStarted("image", "Smaato");
	}

}
