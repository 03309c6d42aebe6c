package app.ads;

import com.google.android.gms.ads.LoadAdError;

/**
 * Keeps the loaded rewarded ad in the loader and tells the dialog how the load went.
 */
public final class LoadCallback extends loading.LoadCallback {
    public final RewardedLoader loader;

    public LoadCallback(RewardedLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdLoaded(Object ad) {
        AdLoader2 adLoader = (AdLoader2) ad;
        this.loader.adLoader = adLoader;
        adLoader.setCallback(this.loader);
        this.loader.callbacks.startLoading();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        this.loader.callbacks.showLoadFailure();
    }
}
