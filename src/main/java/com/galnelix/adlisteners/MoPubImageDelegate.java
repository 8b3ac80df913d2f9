/*
 * Handles MoPub interstitial events through InterstitialListener's static state. Clicks and
 * dismissals are forwarded as "image" events. When MoPub is the active provider, a failure marks
 * the image interstitial unavailable and hands over to the next image provider, and a load reports
 * success to the manager and raises the first-load notice once.
 */
package com.galnelix.adlisteners;

import com.galnelix.common.InitializationStatus;
import com.galnelix.interstitialads.InterstitialAdsManager;
import com.galnelix.logger.AdsATALog;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public class MoPubImageDelegate implements MoPubInterstitial.InterstitialAdListener
{

	@Override
	public void onInterstitialClicked(MoPubInterstitial interstitial)
	{
		InterstitialListener.notifyInterstitialClicked("image", "MoPub");
	}

	@Override
	public void onInterstitialDismissed(MoPubInterstitial interstitial)
	{
		InterstitialListener.notifyInterstitialClosed("image", "MoPub");
	}

	@Override
	public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode)
	{
		if (InterstitialAdsManager.isProviderActive("MoPub"))
		{
			AdsATALog.i("#PROVIDER =MOPUB=(ImageInterstitial) AD UNAVAILABLE. SWITCHING TO THE NEXT PROVIDER...");
			InitializationStatus.isImageInterstitialAvailable = false;
			InterstitialListener.interstitialAdsManager.nextImageProviderToShowAd(InterstitialListener.activity);
		}
	}

	@Override
	public void onInterstitialLoaded(MoPubInterstitial interstitial)
	{
		if (InterstitialAdsManager.isProviderActive("MoPub"))
		{
			InterstitialListener.interstitialAdsManager.imageProviderLoadedSuccess("MoPub");
			AdsATALog.i("#PROVIDER =MOPUB=(ImageInterstitial) AD AVAILABLE");
			// The notice needs a non-null events and a true firstAdImageLoad; clearing the flag
			// first means later loads, in this delegate or the Smaato one, no longer notify.
			if (InterstitialListener.events != null)
				if (InterstitialListener.firstAdImageLoad) {
					InterstitialListener.firstAdImageLoad = false;
					InterstitialListener.notifyFirstInterstitialLoad("image", "MoPub");
				}
		}
	}

	@Override
	public void onInterstitialShown(MoPubInterstitial interstitial)
	{
		//Do Nothing
	}
}
