// Stands in for Google Mobile Ads' internal factory of request parcels sent to the ad service.
package adclient;

import android.content.Context;

public final class RequestParcels {
    public static RequestData create(Context context, RequestData data) {
        return data;
    }
}
