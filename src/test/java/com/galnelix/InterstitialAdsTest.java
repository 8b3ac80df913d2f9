/*
 * Interstitial and rewarded tests. Each test starts the library with one ad type's list, drives
 * the shown ad with tapAndClose and compares the notices heard with the expected order. The tests
 * cover moving down the list after failures, dropping results from inactive networks, Tapjoy's
 * rewarded cycle, the logging switch and lifecycle calls reaching each SDK.
 */
package com.galnelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.os.Looper;

import com.flurry.android.FlurryAgent;
import com.galnelix.adbanner.BannerAdContainer;
import com.galnelix.common.AdProviderDTO;
import com.galnelix.init.AdToApp;
import com.galnelix.interstitialads.InterstitialAdsManager;
import com.galnelix.interstitialads.rewarded.ProviderTapjoy;
import com.tapjoy.Tapjoy;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class InterstitialAdsTest extends AppTest {

    @Test
    public void moPubImageLoadsShowsAndReportsFirstLoadOnce() {
        // MoPub loads, so Smaato and Flurry are never reached. The expected notices for MoPub's
        // show contain no started entry.
        start("image", dto("MoPub", "unit", ""), dto("Smaato", "1", "2"), dto("Flurry", "key", "space"));
        assertTrue(AdToApp.isAdAvailable("image"));
        AdToApp.showInterstitialAd("image");
        tapAndClose();
        assertEquals(Arrays.asList("first image MoPub", "clicked image MoPub", "closed image MoPub"), heard);
    }

    @Test
    public void moPubFailureMovesOnToSmaato() {
        // The empty MoPub entry fails silently, so the first-load notice names Smaato.
        start("image", dto("MoPub", "", ""), dto("Smaato", "1", "2"));
        AdToApp.showInterstitialAd("image");
        tapAndClose();
        assertEquals(Arrays.asList("first image Smaato", "started image Smaato",
                "clicked image Smaato", "closed image Smaato"), heard);
    }

    @Test
    public void smaatoRefusedMovesOnToFlurryWhichFailsToShowBeforeItsLoad() {
        FlurryAgent.onEndSession(activity);
        context.setTargetingParam("gender", "male");
        AdToApp.start(context, Collections.singletonMap("image",
                Arrays.asList(dto("Smaato", "1", "0"), dto("Flurry", "key", "space"))), this);
        // Only one queued task runs before the first show, so Flurry is active but not yet loaded,
        // and that show yields failedToShow. Draining the queue then loads Flurry.
        shadowOf(Looper.getMainLooper()).runOneTask();
        AdToApp.showInterstitialAd("image");
        idle();
        // Targeting values that were never set appear as null in Flurry's fetch log.
        assertEquals("fetchAd space age=null gender=MALE location=null", ShadowLog.getLogsForTag("Flurry").get(0).msg);
        AdToApp.showInterstitialAd("image");
        tapAndClose();
        assertEquals(Arrays.asList("failedToShow image Flurry", "first image Flurry", "started image Flurry",
                "clicked image Flurry", "closed image Flurry"), heard);
    }

    @Test
    public void allImageNetworksFailingLeaveNothingActive() {
        // Every entry fails, so no image network stays active and the listener hears nothing.
        start("image", dto("MoPub", "", ""), dto("Smaato", "1", "0"), dto("Flurry", "key", ""));
        assertFalse(AdToApp.isAdAvailable("image"));
        for (String name : new String[] {"MoPub", "Smaato", "Flurry"}) {
            assertFalse(InterstitialAdsManager.isProviderActive(name));
        }
        assertTrue(heard.isEmpty());
    }

    @Test
    public void aLoadFromAProviderNoLongerActiveIsIgnored() {
        AdToApp.start(context, Collections.singletonMap("image", Arrays.asList(dto("MoPub", "unit", ""))), this);
        // The new manager clears the active map and makes Smaato active, so the pending MoPub
        // result from the first start is dropped.
        start("image", dto("Smaato", "1", "2"));
        assertEquals(Arrays.asList("first image Smaato"), heard);
    }

    @Test
    public void resumeRebuildsTheActiveMoPubWithTheResumedActivity() {
        start("image", dto("MoPub", "unit", ""));
        Activity resumed = Robolectric.buildActivity(Activity.class).setup().get();
        AdToApp.onResume(resumed);
        idle();
        AdToApp.showInterstitialAd("image");
        // The dialog shown after resume must be built on the resumed Activity, which is reached
        // through the dialog's base context.
        assertSame(resumed, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
    }

    @Test
    public void tapjoyRewardedAdIsShownRewardedAndRequestedAgain() {
        start("rewarded", dto("Tapjoy", "sdkKey", "placement"));
        assertTrue(AdToApp.isAdAvailable("rewarded"));
        AdToApp.showInterstitialAd("rewarded");
        // Availability drops when the ad is shown and returns after the close. In this order, the
        // reward notice follows the close.
        assertFalse(AdToApp.isAdAvailable("rewarded"));
        tapAndClose();
        assertTrue(AdToApp.isAdAvailable("rewarded"));
        assertEquals(Arrays.asList("started rewarded Tapjoy", "clicked rewarded Tapjoy", "closed rewarded Tapjoy",
                "reward rewarded Tapjoy"), heard);
        heard.clear();
        // A second provider with a null manager receives its callbacks directly, and each callback
        // must map to its notice in call order.
        ProviderTapjoy tapjoy = new ProviderTapjoy("rewarded", Collections.singletonMap("rewarded", dto("Tapjoy", "", "")), null);
        tapjoy.onContentShow(null);
        tapjoy.onRewardRequest(null, null, "coins", 5);
        tapjoy.onContentDismiss(null);
        assertEquals(Arrays.asList("started rewarded Tapjoy", "reward rewarded Tapjoy", "closed rewarded Tapjoy"), heard);
    }

    @Test
    public void tapjoyConnectOrRequestFailureIsAFailedLoad() {
        // An empty SDK key and then an empty placement each fail to load, leaving no active Tapjoy
        // network.
        start("rewarded", dto("Tapjoy", "", "placement"));
        assertFalse(AdToApp.isAdAvailable("rewarded"));
        start("rewarded", dto("Tapjoy", "sdkKey", ""));
        assertFalse(AdToApp.isAdAvailable("rewarded"));
        assertFalse(InterstitialAdsManager.isProviderActive("Tapjoy"));
    }

    @Test
    public void loggingOnlyWhileEnabled() {
        Tapjoy.setDebugEnabled(false);
        // With Tapjoy debug off, both the "AdToApp" and "Tapjoy" log tags are expected to follow
        // AdToApp's logging switch.
        AdToApp.setLoggingEnabled(false);
        start("rewarded", dto("Tapjoy", "sdkKey", "placement"));
        assertTrue(ShadowLog.getLogsForTag("AdToApp").isEmpty() && ShadowLog.getLogsForTag("Tapjoy").isEmpty());
        AdToApp.setLoggingEnabled(true);
        start("rewarded", dto("Tapjoy", "sdkKey", "placement"));
        assertFalse(ShadowLog.getLogsForTag("AdToApp").isEmpty());
        assertFalse(ShadowLog.getLogsForTag("Tapjoy").isEmpty());
        // The logging flag is static, so it is switched off again to keep it from carrying into
        // later tests.
        AdToApp.setLoggingEnabled(false);
    }

    @Test
    public void lifecycleReachesEveryProvider() {
        AdToApp.setLoggingEnabled(true);
        Map<String, java.util.List<AdProviderDTO>> settings = new HashMap<String, java.util.List<AdProviderDTO>>();
        settings.put("banner", Arrays.asList(dto("MoPub", "unit", "")));
        settings.put("image", Arrays.asList(dto("Flurry", "key", "space")));
        settings.put("rewarded", Arrays.asList(dto("Tapjoy", "sdkKey", "placement")));
        AdToApp.start(context, settings, this);
        BannerAdContainer bac = new BannerAdContainer(activity);
        AdToApp.setBannerContainer(bac);
        idle();
        AdToApp.onPause(activity);
        assertFalse(FlurryAgent.isSessionActive());
        AdToApp.onResume(activity);
        assertTrue(FlurryAgent.isSessionActive());
        // The fourth Tapjoy log line records the activity start that onResume passes on.
        assertEquals("onActivityStart " + activity, ShadowLog.getLogsForTag("Tapjoy").get(3).msg);
        AdToApp.onDestroy(activity);
        assertEquals(0, bac.getChildCount());
        AdToApp.showInterstitialAd("image");
        // After destroy the container is empty, and showing an image opens no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        AdToApp.setLoggingEnabled(false);
    }
}
