/*
 * Banner tests. showBanners starts the library with only a banner list, puts the container on
 * screen, hands it to AdToApp and drains the looper. Each test checks which view ends up in the
 * container, the shared availability flag, which network counts as active and the notices heard.
 */
package com.galnelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.flurry.android.FlurryAgent;
import com.galnelix.adbanner.BannerAdContainer;
import com.galnelix.common.AdProviderDTO;
import com.galnelix.common.InitializationStatus;
import com.galnelix.controllers.BannerAdsManager;
import com.galnelix.init.AdToApp;
import com.mopub.mobileads.MoPubView;
import com.smaato.soma.BannerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;

public class BannerAdsTest extends AppTest {
    final BannerAdContainer bac = new BannerAdContainer(activity);

    void showBanners(AdProviderDTO... providers) {
        start("banner", providers);
        activity.setContentView(bac);
        AdToApp.setBannerContainer(bac);
        idle();
    }

    @Test
    public void moPubBannerFillsTheContainerAndFailureMovesOn() {
        // The empty MoPub entry fails and the second entry fills the container with one MoPubView.
        // The failure tells the listener nothing, so heard holds only the load and the click.
        showBanners(dto("MoPub", "", ""), dto("MoPub", "unit", ""));
        assertEquals(1, bac.getChildCount());
        assertTrue(bac.getChildAt(0) instanceof MoPubView);
        assertTrue(InitializationStatus.isBannerAvailable);
        bac.getChildAt(0).performClick();
        assertEquals(Arrays.asList("bannerLoad", "bannerClicked"), heard);
    }

    @Test
    public void smaatoErrorMovesOnToTheNextSmaatoBanner() {
        showBanners(dto("Smaato", "1", "0"), dto("Smaato", "1", "2"));
        assertTrue(bac.getChildAt(0) instanceof BannerView);
        bac.getChildAt(0).performClick();
        ((BannerView) bac.getChildAt(0)).asyncLoadNewBanner();
        idle();
        assertEquals(Arrays.asList("bannerLoad", "bannerClicked", "bannerLoad"), heard);
    }

    @Test
    public void flurryBannerIsShown50dpHighWithTargetingAndPauseEndsTheSessionUntilResume() {
        context.setTargetingParam("age", "30");
        context.setTargetingParam("gender", "female");
        context.setTargetingParam("latitude", "1.5");
        context.setTargetingParam("longitude", "2.5");
        showBanners(dto("Flurry", "key", ""), dto("Flurry", "key", "space"));
        ViewGroup bannerView = (ViewGroup) bac.getChildAt(0);
        float density = activity.getResources().getDisplayMetrics().density;
        // With a display density of 2.0 the expected height is (int) (50 * 2.0) = 100 pixels.
        assertEquals((int) (50 * density), bannerView.getLayoutParams().height);
        assertEquals("fetchAd space age=30 gender=FEMALE location=1.5,2.5",
                ShadowLog.getLogsForTag("Flurry").get(1).msg);
        bannerView.getChildAt(0).performClick();
        // Pause must end the Flurry session, and resume must restart it and bring a second load
        // notice.
        AdToApp.onPause(activity);
        assertFalse(FlurryAgent.isSessionActive());
        AdToApp.onResume(activity);
        idle();
        assertTrue(FlurryAgent.isSessionActive());
        assertEquals(Arrays.asList("bannerLoad", "bannerClicked", "bannerLoad"), heard);
    }

    @Test
    public void allBannersFailingLeaveNothingActive() {
        // Every entry fails, so the manager runs out and clears activeProvider. The container
        // stays empty and the listener hears nothing.
        showBanners(dto("MoPub", "", ""), dto("Smaato", "1", "0"), dto("Flurry", "key", ""));
        assertEquals(0, bac.getChildCount());
        assertFalse(InitializationStatus.isBannerAvailable);
        for (String name : new String[] {"MoPub", "Smaato", "Flurry"}) {
            assertFalse(BannerAdsManager.isProviderActive(name));
        }
        assertTrue(heard.isEmpty());
    }

    @Test
    public void moPubFailureSwitchesProvidersOnlyOnce() {
        // The test expects MoPub to stay active with nothing heard. Only the first MoPub failure
        // moves down the list, so the Smaato entry is never reached.
        showBanners(dto("MoPub", "", ""), dto("MoPub", "", ""), dto("Smaato", "1", "2"));
        assertTrue(BannerAdsManager.isProviderActive("MoPub"));
        assertTrue(heard.isEmpty());
    }

    @Test
    public void aLoadFromAProviderNoLongerActiveIsDropped() {
        AdToApp.start(context, Collections.singletonMap("banner", Arrays.asList(dto("MoPub", "unit", ""))), this);
        AdToApp.setBannerContainer(bac);
        // A second start switches the manager to Smaato while MoPub's load is pending. After the
        // looper runs, only Smaato's banner is in the container and only one load is heard.
        BannerAdsManager.getInstance().start(Arrays.asList(dto("Smaato", "1", "2")), bac);
        idle();
        assertEquals(1, bac.getChildCount());
        assertTrue(bac.getChildAt(0) instanceof BannerView);
        assertEquals(Arrays.asList("bannerLoad"), heard);
    }
}
