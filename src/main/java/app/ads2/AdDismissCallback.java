package app.ads2;

import androidx.activity.result.c_2;

/**
 * Content callback attached to each loaded interstitial. It reaches the loader through the load
 * callback.
 */
public final class AdDismissCallback extends c_2 {
    public final InterstitialLoadCallback loadCallback;

    @Override
    public void g() {
    }

    @Override
    public void i() {
    }

    // Clears the loader's reference to the interstitial ad.
    @Override
    public void k() {
        this.loadCallback.loader.interstitialAd = null;
    }

    public AdDismissCallback(InterstitialLoadCallback loadCallback) {
        super();
        this.loadCallback = loadCallback;
    }

}
