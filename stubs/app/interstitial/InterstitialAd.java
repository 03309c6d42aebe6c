// Stands in for Google Mobile Ads' InterstitialAd under its readable name: the same class as s2.a_2.
package app.interstitial;

public class InterstitialAd extends s2.a_2 {
}
