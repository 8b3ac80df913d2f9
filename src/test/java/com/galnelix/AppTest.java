/*
 * Base for the Robolectric tests. Each test gets a fresh, set-up Activity wrapped in an
 * AdToAppContext. The test class itself is the AdToAppListener and turns every callback into a
 * short string in heard. For example, onFirstInterstitialLoad("image", "MoPub") adds "first image
 * MoPub". Tests compare heard with the expected order of notices. start passes settings with a
 * single ad type, so only that type's list runs.
 */
package com.galnelix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.galnelix.adlisteners.AdToAppListener;
import com.galnelix.common.AdProviderDTO;
import com.galnelix.common.AdToAppContext;
import com.galnelix.init.AdToApp;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * An app Activity that starts the library and records what its listener hears.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest implements AdToAppListener {
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final AdToAppContext context = new AdToAppContext(activity);
    final List<String> heard = new ArrayList<String>();

    static AdProviderDTO dto(String name, String appKey, String appId) {
        return new AdProviderDTO(name, appKey, appId);
    }

    void start(String adType, AdProviderDTO... providers) {
        AdToApp.start(context, Collections.singletonMap(adType, Arrays.asList(providers)), this);
        // This runs the tasks queued on the main looper, so load results posted there arrive
        // before the test asserts.
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the interstitial placeholder on screen, then closes it.
     */
    static void tapAndClose() {
        // Takes the latest dialog and clicks the first child of its content view. The interstitial
        // must therefore be shown as a Dialog whose tappable view is at index 0.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        dialog.dismiss();
        idle();
    }

    public void onFirstInterstitialLoad(String adType, String provider) {
        heard.add("first " + adType + " " + provider);
    }

    public void onInterstitialStarted(String adType, String provider) {
        heard.add("started " + adType + " " + provider);
    }

    public void onInterstitialClicked(String adType, String provider) {
        heard.add("clicked " + adType + " " + provider);
    }

    public void onInterstitialClosed(String adType, String provider) {
        heard.add("closed " + adType + " " + provider);
    }

    public void onInterstitialFailedToShow(String adType, String provider) {
        heard.add("failedToShow " + adType + " " + provider);
    }

    public void onRewardedCompleted(String adType, String provider) {
        heard.add("reward " + adType + " " + provider);
    }

    public void onBannerLoad() {
        heard.add("bannerLoad");
    }

    public void onBannerClicked() {
        heard.add("bannerClicked");
    }
}
