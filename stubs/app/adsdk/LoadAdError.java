// Stands in for Google Mobile Ads' LoadAdError.
package app.adsdk;

public final class LoadAdError {
    public final String message;

    public LoadAdError(String message) {
        this.message = message;
    }
}
