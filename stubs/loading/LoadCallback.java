// Stands in for Google Mobile Ads' RewardedInterstitialAdLoadCallback: the same class as AdLoadCallback.
package loading;

public abstract class LoadCallback extends com.google.android.gms.ads.AdLoadCallback {
}
