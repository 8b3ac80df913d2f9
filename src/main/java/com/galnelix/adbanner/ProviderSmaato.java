package com.galnelix.adbanner;

import android.app.Activity;
import android.content.Context;

import com.galnelix.adlisteners.SmaatoEventsDelegate;
import com.galnelix.common.ProviderUpdateAction;
import com.galnelix.logger.AdsATALog;
import com.smaato.soma.BannerView;

/**
 * <p>
 * Description: This class is one of the many wrappers to banner providers.
 * </p>
 */

public final class ProviderSmaato implements BannerProvider
{
	private BannerView bannerView;

	@Override
	public void initializeProviderSDK(Context context, BannerAdContainer bac, String... args)
	{
		try
		{
			bannerView = new BannerView(context);
			SmaatoEventsDelegate delegate = new SmaatoEventsDelegate(bac, context, bannerView);
			bannerView.addAdListener(delegate);
			bannerView.setBannerStateListener(delegate);
			// The publisher id comes first, then the ad space id; both must be decimal integers.
			bannerView.getAdSettings().setPublisherId(Integer.parseInt(args[0]));
			bannerView.getAdSettings().setAdspaceId(Integer.parseInt(args[1]));
			bannerView.asyncLoadNewBanner();

			AdsATALog.i("#PROVIDER =SMAATO=(Banner) INSTANTIATED");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void updateProviderSDK(ProviderUpdateAction action, Activity activity)
	{
		if (bannerView != null && action == ProviderUpdateAction.DESTROY)
		{
			bannerView.destroy();
		}
	}
}
