/*
 * Robolectric tests that drive the real activities and the rewarded dialog through their ad flows:
 * the main screen's banner across its lifecycle, the settings screen's interstitial, and the
 * rewarded ad that unlocks memory history. Two static flags on Request steer loading, failLoads
 * and earnRewards. Tests set them where needed, and the @After method clears both. Helpers open
 * the dialog, click through it and read the unlock flag from default shared preferences.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import adcore.Request;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import app.ads2.InterstitialLoadCallback;
import app.ads2.InterstitialManager;
import app.history.LoadingTextAnimator;
import app.history.RewardedInterstitialDialog;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.brinedor.dentak.MainActivity;
import com.brinedor.dentak.SettingActivity;
import com.brinedor.dentak.SettingsScreensTest;
import com.brinedor.dentak2.R;
import com.brinedor.util.rewards.Rewards;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @After
    public void loadsSucceedAgain() {
        // The flags are static, so without this reset a test that forces failures or rewards would
        // change the outcome of the next test.
        Request.failLoads = false;
        Request.earnRewards = false;
    }

    /** Job 1: the main screen loads a banner into its adView, which follows the activity. */
    @Test
    public void bannerFollowsMainActivityLifecycle() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        InterstitialManager ads = controller.get().adHelper;
        AdView adView = ads.adLoader.adView;
        // The loader's banner is the very view the layout holds under adView.
        assertSame(controller.get().findViewById(R.id.adView), adView);
        assertEquals("Ad", adView.getText().toString());
        controller.pause();
        assertTrue(adView.paused);
        controller.resume();
        assertFalse(adView.paused);
        // A missing loader is rebuilt on resume.
        ads.adLoader = null;
        // A pause and resume cycle builds a new loader around the same banner view.
        controller.pause().resume();
        assertSame(adView, ads.adLoader.adView);
        controller.pause().stop().destroy();
        // Destroying the activity leaves the banner without a request.
        assertNull(adView.request);
    }

    /** Job 2: SettingActivity keeps its loaded interstitial until it is dismissed or fails to load. */
    @Test
    public void settingActivityKeepsInterstitialUntilDismissed() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Draining the main looper lets the load callback hand the ad to the loader.
        shadowOf(Looper.getMainLooper()).idle();
        InterstitialAd ad = activity.interstitialLoader.interstitialAd;
        assertNotNull(ad);
        ad.show(activity);
        // Showing the ad clears the loader's reference.
        assertNull(activity.interstitialLoader.interstitialAd);

        // An ad is put back, then a forced failure arrives through the load callback and clears
        // the held ad too.
        activity.interstitialLoader.interstitialAd = ad;
        Request.failLoads = true;
        InterstitialAd.load(activity, "unit", new AdRequest(new AdRequest.Builder()), new InterstitialLoadCallback(activity.interstitialLoader));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.interstitialLoader.interstitialAd);

        // Back with an empty back stack shows the loaded ad about one time in twenty, else drops it.
        int[] shown = {0};
        for (int i = 0; i < 400; i++) {
            // A fresh ad each round, since the loader no longer holds the previous one.
            ad = new InterstitialAd();
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override public void onAdShowedFullScreenContent() { shown[0]++; }
            });
            activity.interstitialLoader.interstitialAd = ad;
            activity.onBackPressed();
        }
        // At one show in twenty, 0.95^400 is about 1e-9, so the lower bound almost never fails,
        // and the upper bound fails only if every press shows.
        assertTrue(shown[0] > 0 && shown[0] < 400);
    }

    /** Job 3: from the settings, load, then the next tap shows the ad; only an earned reward unlocks memory history. */
    @Test
    public void rewardedAdFromSettingsUnlocksMemoryHistoryOnlyWhenEarned() throws Exception {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        watchAd(activity);
        // Without earnRewards the ad is watched, but memory history stays locked.
        assertFalse(unlocked(activity));

        Request.earnRewards = true;
        watchAd(activity);
        assertTrue(unlocked(activity));
    }

    /** Opens the memory history row's dialog, loads the ad and shows it; the dialog then leaves. */
    private static void watchAd(SettingActivity activity) throws InterruptedException {
        // Clicking the memory history row opens the dialog inside the settings screen.
        assertTrue(SettingsScreensTest.row(activity, activity.getString(R.string.pref_memory_history)).performClick());
        Button positive = activity.findViewById(R.id.dialog_button_positive);
        positive.performClick();
        assertFalse(positive.isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_loading).getVisibility());
        // Loading finishes in real time, so the loop sleeps 10 ms and drains the main looper until
        // the button is enabled again, for at most 500 rounds, about 5 seconds.
        for (int i = 0; i < 500 && !positive.isEnabled(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(positive.isEnabled());
        // A loaded ad alone unlocks nothing; the unlock comes after the ad is shown.
        assertFalse(unlocked(activity));

        positive.performClick();
        // The second click shows the ad and the dialog leaves, so its button is gone from the
        // activity.
        assertNull(activity.findViewById(R.id.dialog_button_positive));
    }

    /** Job 3: a failed load shows the failure message; the negative button leaves. */
    @Test
    public void failedRewardedLoadShowsFailureMessage() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Code 2 selects the memory history ad unit.
        RewardedInterstitialDialog dialog = open(activity, 2);
        View view = dialog.requireView();
        Request.failLoads = true;
        view.findViewById(R.id.dialog_button_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getLoadingThread().interrupt();
        TextView message = view.findViewById(R.id.dialog_message);
        assertEquals(activity.getString(R.string.dialog_message_failed_loading_ad), message.getText().toString());
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(View.INVISIBLE, view.findViewById(R.id.progress).getVisibility());
        assertFalse(unlocked(activity));

        view.findViewById(R.id.dialog_button_negative).performClick();
        // The negative button removes the dialog, so it has no view left.
        assertNull(dialog.getView());
    }

    /** The code picks the ad unit (unknown codes fall back to TEST), the ordinal the options. */
    @Test
    public void rewardsCodeChoosesAdUnitAndOptions() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        RewardedLoader loader = open(activity, 2).loader;
        // Code 2 gives the memory history unit with the default options.
        assertEquals(Rewards.UNLOCK_MEMORY_HISTORY.adUnitId, loader.adUnitId);
        assertEquals(RewardedDefaultOptions.class, loader.options.getClass());
        // 98 gives the test rewarded interstitial unit with the alternate options.
        loader = open(activity, 98).loader;
        assertEquals(Rewards.TEST_REWARDED_INTER.adUnitId, loader.adUnitId);
        assertEquals(RewardedAltOptions.class, loader.options.getClass());
        loader = open(activity, 5).loader;
        assertEquals(Rewards.TEST.adUnitId, loader.adUnitId);
        assertEquals(RewardedAltOptions.class, loader.options.getClass());
        // A missing code reads as 0, NON_AD, which has no options.
        RewardedInterstitialDialog dialog = open(activity, -1);
        assertEquals(Rewards.NON_AD.adUnitId, dialog.loader.adUnitId);
        assertNull(dialog.loader.options);
    }

    /** The loading text moves one character a frame; after about ten seconds the timeout shows the failure message. */
    @Test
    public void loadingTextMovesThenTimesOut() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        RewardedInterstitialDialog dialog = open(activity, 2);
        View view = dialog.requireView();
        List<String> frames = new ArrayList<>();
        ((TextView) view.findViewById(R.id.tv_loading)).addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) { frames.add(s.toString()); }
        });
        // Run on the main thread, each frame is set at once.
        new LoadingTextAnimator(dialog).run();
        // Each frame adds a space on the left and drops the last character, so every frame stays
        // 11 characters long.
        assertEquals(Arrays.asList("Now loading", " Now loadin", "  Now loadi"), frames.subList(0, 3));
        assertEquals(27, frames.size());
        // At index 21 the cycle is back at the starting text.
        assertEquals("Now loading", frames.get(21));
        assertEquals(activity.getString(R.string.dialog_message_failed_loading_ad),
                ((TextView) view.findViewById(R.id.dialog_message)).getText().toString());
    }

    /** Opens the dialog in the settings as SettingsFragment does; a negative code passes no code. */
    private static RewardedInterstitialDialog open(SettingActivity activity, int rewards) {
        Bundle bundle = new Bundle();
        if (rewards >= 0) {
            bundle.putInt("rewards", rewards);
        }
        RewardedInterstitialDialog dialog = new RewardedInterstitialDialog();
        dialog.setArguments(bundle);
        // The transaction puts the dialog into pref_container under tag 0 and records it on the
        // back stack, so a back press can pop it again.
        androidx.fragment.app.BackStackRecord t = new androidx.fragment.app.BackStackRecord(activity.getSupportFragmentManager());
        t.replace(R.id.pref_container, dialog, "0");
        t.addToBackStack("0");
        t.commit();
        return dialog;
    }

    private static boolean unlocked(SettingActivity activity) {
        // Missing flag reads as false, so an unlock that was never written counts as locked.
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("is_unlock_memory_history", false);
    }
}
