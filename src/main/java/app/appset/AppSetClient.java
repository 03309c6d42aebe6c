/*
 * Client for requesting the AppSet ID. The static API ties its name to AppSetClientFactory.
 * getAppSetId either submits an AppSetIdRequest call or returns an already failed result when the
 * availability check does not return 0.
 */
package app.appset;

import android.content.Context;

import com.google.android.gms.common.api.Status;

import api.ServiceApi;
import api.ServiceClient;
import api.ServiceException;
import apicall.ApiCall;
import appsetapi.AppSetFeatures;
import appsetapi.AppSetIdResult;
import appsetapi.AppSetIdSource;
import services.AvailabilityChecker;
import services.ServiceFeature;
import tasks.AsyncResult;
import tasks.AsyncResults;

public final class AppSetClient extends ServiceClient<ServiceApi.Options.Empty> implements AppSetIdSource {
    public static final ServiceApi<ServiceApi.Options.Empty> API;
    public final Context context;
    public final AvailabilityChecker availability;

    static {
        ServiceApi.Key key = new ServiceApi.Key<>();
        API = new ServiceApi<>("AppSet.API", new AppSetClientFactory(), key);
    }

    public AppSetClient(Context context, AvailabilityChecker availability) {
        super(context, API, ServiceApi.Options.NONE, ServiceClient.Settings.DEFAULT);
        this.context = context;
        this.availability = availability;
    }

    @Override
    public final AsyncResult<AppSetIdResult> getAppSetId() {
        // Only a check result of 0 goes on to a remote call; any other value skips connecting
        // entirely.
        if (this.availability.check(this.context, 212800000) == 0) {
            ApiCall.Builder builder = new ApiCall.Builder<>();
            builder.features = new ServiceFeature[]{AppSetFeatures.APP_SET_ID};
            // The request holds this client, and its execute method performs the binder
            // transaction on the connection it is handed.
            builder.invocation = new AppSetIdRequest(this);
            builder.autoResolve = false;
            builder.methodKey = 27601;
            return submit(0, builder.build());
        }
        // The failure comes back as a completed result rather than as a thrown exception.
        return AsyncResults.failed(new ServiceException(new Status(null, 17)));
    }
}
