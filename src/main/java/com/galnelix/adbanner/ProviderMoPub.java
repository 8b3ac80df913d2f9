/*
 * Wraps a MoPub banner view for the banner container. Initialization creates the view, sets its ad
 * unit id from the first argument, attaches a MoPubEventsDelegate that places the view or moves to
 * the next provider, and starts loading. The update call reacts only to DESTROY, tearing down the
 * view once one exists.
 */
package com.galnelix.adbanner;

import android.app.Activity;
import android.content.Context;

import com.galnelix.adlisteners.MoPubEventsDelegate;
import com.galnelix.common.ProviderUpdateAction;
import com.galnelix.logger.AdsATALog;
import com.mopub.mobileads.MoPubView;

/**
 * <p>
 * Description: This class is one of the many wrappers to banner providers.
 * </p>
 */

public final class ProviderMoPub implements BannerProvider
{
	private Context mContext;
	private MoPubView moPubView;
	private BannerAdContainer mBac;

	@Override
	public void initializeProviderSDK(Context context, BannerAdContainer bac, String... args)
	{
		this.mBac = bac;
		this.mContext = context;
		try
		{
			// If args is empty, the view is already assigned when reading args[0] throws, so it
			// stays set but never loads; the exception is only printed.
			moPubView = new MoPubView(mContext);
			moPubView.setAdUnitId(args[0]);
			moPubView.setBannerAdListener(new MoPubEventsDelegate(mBac, mContext, moPubView));
			moPubView.loadAd();

			AdsATALog.i("#PROVIDER =MOPUB=(Banner) INSTANTIATED");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void updateProviderSDK(ProviderUpdateAction action, Activity activity)
	{
		if (moPubView != null)
		{
			switch (action)
			{
				case DESTROY:
				{
					moPubView.destroy();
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
