// Stands in for Google Mobile Ads' RewardedInterstitialAd: the same class as the app's app.ads.AdLoader2.
package com.google.android.gms.ads.rewardedinterstitial;

public abstract class RewardedInterstitialAd extends app.ads.AdLoader2 {
}
