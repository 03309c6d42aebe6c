package app.ads;

import androidx.appcompat.app.AppCompatActivity;

import content.ContentCallback;

/**
 * Holds what the rewarded dialog loads and shows. As the loaded ad's content callback, the ad's
 * dismissal leaves the dialog.
 */
public final class RewardedLoader extends ContentCallback {
    public final AppCompatActivity activity;
    public final String adUnitId;
    public final LoaderCallbacks callbacks;
    /** Null for the codes that grant nothing. */
    public final RewardedAltOptions options;
    /** The loaded ad; null until LoadCallback gets it. */
    public AdLoader2 adLoader;

    public RewardedLoader(AppCompatActivity activity, String adUnitId, LoaderCallbacks callbacks, RewardedAltOptions options) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.callbacks = callbacks;
        this.options = options;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.callbacks.onCancelled();
    }
}
