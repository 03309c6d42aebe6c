// Stands in for Play services' GoogleApi: builds its API's connection and runs a call on it.
package api;

import android.content.Context;

import apicall.ApiCall;
import connection.ConnectionSettings;
import tasks.AsyncResult;
import tasks.TaskSource;

public class ServiceClient<O extends ServiceApi.Options> {
    public final Context context;
    public final ServiceApi<O> api;
    public final O options;

    public ServiceClient(Context context, ServiceApi<O> api, O options, Settings settings) {
        this.context = context.getApplicationContext();
        this.api = api;
        this.options = options;
    }

    public <T> AsyncResult<T> submit(int method, ApiCall<T> call) {
        TaskSource<T> source = new TaskSource<>();
        // A fresh client is built for each call here and run at once on the calling thread; Play
        // services connects through a shared manager and runs calls asynchronously.
        ServiceApi.Connection connection = api.builder.createClient(context, context.getMainLooper(), new ConnectionSettings(), options, null, null);
        try {
            call.invocation.execute(connection, source);
        } catch (Exception e) {
            source.task.setError(e);
        }
        return source.task;
    }

    public static final class Settings {
        public static final Settings DEFAULT = new Settings();
    }
}
