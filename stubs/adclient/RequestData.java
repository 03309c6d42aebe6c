// Stands in for Google Mobile Ads' internal request data held by an AdRequest.
package adclient;

public final class RequestData {
}
