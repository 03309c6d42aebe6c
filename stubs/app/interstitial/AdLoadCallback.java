// Stands in for Google Mobile Ads' AdLoadCallback.
package app.interstitial;

import app.adsdk.LoadAdError;

public abstract class AdLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
