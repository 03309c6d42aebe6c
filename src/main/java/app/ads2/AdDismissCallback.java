/*
 * Full-screen callback that InterstitialLoadCallback attaches to each loaded interstitial. On
 * dismissal it empties the InterstitialLoader's interstitialAd field, reaching the loader through
 * the load callback's manager reference.
 */
package app.ads2;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdDismissCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback holder;

    /**
     * Showing the ad and recording an impression change no state.
     */
    @Override
    public void onAdShowedFullScreenContent() {
    }

    @Override
    public void onAdImpression() {
    }

    // Clears the loader's reference to the interstitial ad.
    @Override
    public void onAdDismissedFullScreenContent() {
        this.holder.manager.interstitialAd = null;
    }

    public AdDismissCallback(InterstitialLoadCallback interstitialAD) {
        super();
        this.holder = interstitialAD;
    }

}
