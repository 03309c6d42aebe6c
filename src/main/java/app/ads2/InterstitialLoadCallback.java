/*
 * Receives the result of the InterstitialAd.load call that InterstitialLoader starts. It writes
 * the outcome into that loader's interstitialAd field: the ad on success, null on failure.
 */
package app.ads2;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialLoadCallback extends AdLoadCallback {
    public final InterstitialLoader manager;

    @Override
    public void onAdLoaded(Object ad) {
        // The load was started for an interstitial with this callback, so the delivered ad is cast
        // to InterstitialAd.
        InterstitialAd interstitialAd = (InterstitialAd) ad;
        this.manager.interstitialAd = interstitialAd;
        // The AdDismissCallback points back to this callback, so a later dismissal clears the same
        // loader field.
        interstitialAd.setFullScreenContentCallback(new AdDismissCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        this.manager.interstitialAd = null;
    }

    public InterstitialLoadCallback(InterstitialLoader adManager) {
        super();
        this.manager = adManager;
    }

}
