// Stands in for Google Mobile Ads' FullScreenContentCallback under the name the rewarded ad takes: the same class as c_2.
package content;

public abstract class ContentCallback extends androidx.activity.result.c_2 {
}
