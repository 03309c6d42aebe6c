/*
 * Builds the AppSetConnection for the API that AppSetClient registers, passing through the looper,
 * the settings and both listeners.
 */
package app.appset;

import android.content.Context;
import android.os.Looper;

import api.ServiceApi;
import apicall.ConnectedListener;
import apicall.FailureListener;
import connection.ConnectionSettings;

public final class AppSetClientFactory extends ServiceApi.ClientBuilder<AppSetConnection, ServiceApi.Options.Empty> {
    @Override
    public final ServiceApi.Connection createClient(Context context, Looper looper, ConnectionSettings settings, ServiceApi.Options options, ConnectedListener connectedListener, FailureListener failureListener) {
        // The cast fails with ClassCastException for any options object other than Empty, and no
        // option data reaches the connection.
        ServiceApi.Options.Empty emptyOptions = (ServiceApi.Options.Empty) options;
        return new AppSetConnection(context, looper, settings, connectedListener, failureListener);
    }
}
