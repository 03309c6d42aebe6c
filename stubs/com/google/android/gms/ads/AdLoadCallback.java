// Stands in for Google Mobile Ads' AdLoadCallback.
package com.google.android.gms.ads;

public abstract class AdLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
