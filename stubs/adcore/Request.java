// Stands in for Google Mobile Ads' AdRequest, the request every ad load takes (plain stand-in).
package adcore;

import adclient.RequestData;

public class Request {
    /** Set only by a test: the stand-in then answers every interstitial and rewarded load with a failure. */
    public static boolean failLoads;
    /** Set only by a test: a shown rewarded ad then earns its reward, as if the user watched it to the end. */
    public static boolean earnRewards;

    public final RequestData data = new RequestData();
}
