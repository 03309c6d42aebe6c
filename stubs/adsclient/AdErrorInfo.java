// Stands in for Google Mobile Ads' ad error parcel: an error code and its message.
package adsclient;

public final class AdErrorInfo {
    public final int code;
    public final String message;

    public AdErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
