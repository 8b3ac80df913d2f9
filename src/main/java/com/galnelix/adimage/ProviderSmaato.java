/*
 * Wraps a Smaato interstitial. Initialization keeps the activity weakly, stores the publisher and
 * ad space ids from the first two arguments, and starts an asynchronous load whose results reach
 * SmaatoImageDelegate. Showing an ad at once replaces the shown interstitial with a fresh one and
 * starts loading it, so a later show has one prepared. On RESUME, if Smaato is the active
 * provider, it re-initializes with the stored ids.
 */
package com.galnelix.adimage;

import android.app.Activity;

import com.galnelix.adlisteners.SmaatoImageDelegate;
import com.galnelix.common.ProviderUpdateAction;
import com.galnelix.interstitialads.InterstitialAdsManager;
import com.galnelix.logger.AdsATALog;
import com.smaato.soma.interstitial.Interstitial;

import java.lang.ref.WeakReference;

public final class ProviderSmaato implements InterstitialProvider
{
	
	private String publisherId;
	private String adSpaceId;
	private Interstitial interstitial;
	private WeakReference<Activity> mActivity;
	

	@Override
	public void initializeProviderSDK(Activity activity, String... args)
	{
		mActivity = new WeakReference<Activity>(activity);
		publisherId = args[0];
		adSpaceId = args[1];
		try
		{
			interstitial = new Interstitial(mActivity.get());
			interstitial.setInterstitialAdListener(new SmaatoImageDelegate());
			// The ids are kept as strings and parsed here, so a non-numeric id throws
			// NumberFormatException, which is only printed, and the load is never started.
			interstitial.getAdSettings().setPublisherId(Integer.parseInt(publisherId));
			interstitial.getAdSettings().setAdspaceId(Integer.parseInt(adSpaceId));
			AdsATALog.i("#PROVIDER =SMAATO=(Interstitial) INSTANTIATED");
			interstitial.asyncLoadNewBanner();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	

	@Override
	public void showAd()
	{
		interstitial.show();
		interstitial = new Interstitial(mActivity.get());
		interstitial.setInterstitialAdListener(new SmaatoImageDelegate());
		interstitial.getAdSettings().setPublisherId(Integer.parseInt(publisherId));
		interstitial.getAdSettings().setAdspaceId(Integer.parseInt(adSpaceId));
		interstitial.asyncLoadNewBanner();
	}
	

	@Override
	public void updateProviderSDK(ProviderUpdateAction action, Activity activity)
	{
		switch (action)
		{
			case RESUME:
			{
				if (InterstitialAdsManager.isProviderActive("Smaato")) {
					initializeProviderSDK(activity, publisherId, adSpaceId);
				}
				break;
			}
			default:
			{
				break;
			}
		}
	}
}
