// Stands in for Google Mobile Ads' InterstitialAd (s2.a): a test ad whose show completes at once.
package s2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adcore.Request;
import androidx.activity.result.c_2;
import app.adsdk.LoadAdError;
import app.interstitial.AdLoadCallback;
import app.interstitial.InterstitialAd;

public class a_2 {
    public c_2 callback;

    /** Answers on the main thread with a test ad, or with a failure when Request.failLoads is set. */
    public static void load(Context context, String adUnitId, Request request, AdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (Request.failLoads) {
                loadCallback.onAdFailedToLoad(new LoadAdError("No fill."));
            } else {
                loadCallback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void setContentCallback(c_2 callback) {
        this.callback = callback;
    }

    /** show: calls the callbacks in the service's order: shown, impression, dismissed. */
    public void e(Activity activity) {
        if (callback != null) {
            callback.g();
            callback.i();
            callback.k();
        }
    }
}
