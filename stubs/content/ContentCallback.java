// Stands in for Google Mobile Ads' FullScreenContentCallback under the name the rewarded ad takes: the same class as com.google.android.gms.ads.FullScreenContentCallback.
package content;

public abstract class ContentCallback extends com.google.android.gms.ads.FullScreenContentCallback {
}
