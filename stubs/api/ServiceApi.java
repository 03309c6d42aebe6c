// Stands in for Play services' Api: a named API with the builder of its client connection.
package api;

import android.content.Context;
import android.os.Looper;

import apicall.ConnectedListener;
import apicall.FailureListener;
import connection.ConnectionSettings;

public final class ServiceApi<O extends ServiceApi.Options> {
    public final String name;
    public final ClientBuilder<?, O> builder;
    public final Key<?> key;

    /**
     * A null builder or key is kept as given here, where Play services' Api throws on either.
     */
    public ServiceApi(String name, ClientBuilder<?, O> builder, Key<?> key) {
        this.name = name;
        this.builder = builder;
        this.key = key;
    }

    public interface Options {
        Empty NONE = new Empty();

        final class Empty implements Options {
        }
    }

    public interface Connection {
    }

    public static final class Key<C extends Connection> {
    }

    public abstract static class ClientBuilder<C extends Connection, O> {
        public abstract Connection createClient(Context context, Looper looper, ConnectionSettings settings, Options options, ConnectedListener connectedListener, FailureListener failureListener);
    }
}
