package com.galnelix.adimage;

import android.app.Activity;

import com.galnelix.adlisteners.MoPubImageDelegate;
import com.galnelix.common.ProviderUpdateAction;
import com.galnelix.interstitialads.InterstitialAdsManager;
import com.mopub.mobileads.MoPubInterstitial;

import java.lang.ref.WeakReference;

public final class ProviderMoPub implements InterstitialProvider
{
	private MoPubInterstitial mInterstitial;
	/**
	 * Weak so this provider does not keep the activity alive; get() may return null once it is
	 * collected.
	 */
	private WeakReference<Activity> mActivity;
	private String mAdUnitId;

	@Override
	public void initializeProviderSDK(Activity activity, String... args)
	{
		mActivity = new WeakReference<Activity>(activity);
		mAdUnitId = args[0];
		try
		{
			// Any exception here, including a missing ad unit id in args, is only printed,
			// leaving mInterstitial as it was.
			mInterstitial = new MoPubInterstitial(mActivity.get(), mAdUnitId);
			mInterstitial.setInterstitialAdListener(new MoPubImageDelegate());
			mInterstitial.load();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void showAd()
	{
		// Throws if initialization never created mInterstitial; callers must initialize first.
		if (mInterstitial.isReady())
		{
			mInterstitial.show();
			// Starts loading the next interstitial straight after showing, so a later showAd can
			// find one ready.
			mInterstitial.load();
		}
	}

	@Override
	public void updateProviderSDK(ProviderUpdateAction action, Activity activity)
	{
		if (mInterstitial != null)
		{
			switch (action)
			{
				case RESUME:
				{
					// Rebuilds the interstitial with the activity handed in on resume, but only
					// while MoPub is the active provider.
					if (InterstitialAdsManager.isProviderActive("MoPub")) {
						// Reuses the stored ad unit id, so the earlier initialization must have
						// read it from args. The old interstitial is destroyed first.
						mInterstitial.destroy();
						initializeProviderSDK(activity, mAdUnitId);
					}
					break;
				}
				case DESTROY:
				{
					mInterstitial.destroy();
					break;
				}
				default:
				{
					break;
				}
			}
		}
	}
}
