/*
 * Starts loading an interstitial ad as soon as it is constructed, using the ad unit id from string
 * resources. The result arrives asynchronously in InterstitialLoadCallback.
 */
package app.ads2;

import com.brinedor.dentak2.R;

import app.base.BaseActivity;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialLoader {
    /**
     * Stays null until a load succeeds. It returns to null when a load fails or after the ad is
     * dismissed.
     */
    public InterstitialAd interstitialAd;

    public InterstitialLoader(BaseActivity context) {
        AdRequest.Builder adBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(adBuilder);
        String adUnitId = context.getResources().getString(R.string.interstitial_ad_unit_id);
        AdLoadCallback callback = new InterstitialLoadCallback(this);
        InterstitialAd.load(context, adUnitId, adRequest, callback);
    }
}
