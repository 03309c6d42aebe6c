// Stands in for Google Mobile Ads' internal rewarded interstitial ad: a test ad whose show completes at once and earns no reward unless a test asks.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import adcore.AdController;
import adcore.ShowListener;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import content.ContentCallback;

public final class a20 extends RewardedInterstitialAd {
    /** The ad in the ad service. */
    public final j10 a = new j10();
    public final Context b;
    public ContentCallback callback;

    public a20(Context context, String adUnitId) {
        b = context;
    }

    @Override
    public AdController getController() {
        return new AdController();
    }

    @Override
    public void setCallback(ContentCallback callback) {
        this.callback = callback;
    }

    /** Calls the callbacks in the service's order: shown, impression, reward earned (only when a test asks), dismissed. */
    @Override
    public void show(Activity activity, ShowListener adCallback) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        if (adcore.Request.earnRewards) {
            adCallback.onUserEarnedReward();
        }
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
