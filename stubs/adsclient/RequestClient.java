// Stands in for Google Mobile Ads' request service client (Play services). Its service end is
// local: on connecting it answers the pending request with an empty stream (no ad).
package adsclient;

import com.google.android.gms.internal.ads.kz0;

import java.io.ByteArrayInputStream;

public final class RequestClient {
    public final kz0 connection;
    public boolean connected;

    public RequestClient(kz0 connection) {
        this.connection = connection;
    }

    /** Connects, then hands the pending request to the service. */
    public void checkAvailabilityAndConnect() {
        connected = true;
        connection.a.complete(new ByteArrayInputStream(new byte[0]));
    }

    public void disconnect() {
        connected = false;
    }
}
