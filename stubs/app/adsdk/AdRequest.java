// Stands in for Google Mobile Ads' AdRequest under the name the interstitial loader uses.
package app.adsdk;

public class AdRequest extends adcore.Request {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
