/*
 * Callable whose behavior and argument types are chosen by mode. Mode 0 returns a user agent
 * string using one or two Contexts. Any other mode returns an InputStream from a future tied to a
 * shared connection. The two Object fields are cast per mode, so callers must pass matching types
 * or call fails with ClassCastException.
 */
package app.webagent;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.google.android.gms.internal.ads.a60;
import com.google.android.gms.internal.ads.d50;
import com.google.android.gms.internal.ads.g50;
import com.google.android.gms.internal.ads.h00;
import com.google.android.gms.internal.ads.kl;
import com.google.android.gms.internal.ads.kz0;
import com.google.android.gms.internal.ads.my0;
import com.google.android.gms.internal.ads.zk;

import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import adclient.ClientConfig;

/*
 * Mode 0 reads the WebView user agent (cached in shared preferences when possible);
 * any other mode starts the connection once and waits for its input stream.
 */
public final class UserAgentTask implements Callable {
    public final int mode;
    public final Object primary, secondary;


    @Override
    public final Object call() throws InterruptedException, ExecutionException, TimeoutException {
        switch (mode) {
            case 0:
                SharedPreferences sharedPreferences;
                Context context = (Context) primary;
                Context localContext = (Context) secondary;
                // fromLocalCache ends up true only when primary is null, and only then is a
                // freshly read user agent written back.
                boolean fromLocalCache = true;
                if (context != null) {
                    AdLogger.log("Attempting to read user agent from Google Play Services.");
                    sharedPreferences = context.getSharedPreferences("admob_user_agent", Context.MODE_PRIVATE);
                    fromLocalCache = false;
                } else {
                    AdLogger.log("Attempting to read user agent from local cache.");
                    sharedPreferences = localContext.getSharedPreferences("admob_user_agent", Context.MODE_PRIVATE);
                }
                // An empty stored value, including a missing key, falls through to WebSettings.
                String userAgent = sharedPreferences.getString("user_agent", "");
                if (TextUtils.isEmpty(userAgent)) {
                    AdLogger.log("Reading user agent from WebSettings");
                    // secondary is used here in both branches, so it must be non-null whenever the
                    // stored value is empty.
                    userAgent = WebSettings.getDefaultUserAgent(localContext);
                    if (fromLocalCache) {
                        sharedPreferences.edit().putString("user_agent", userAgent).apply();
                        AdLogger.log("Persisting user agent.");
                    }
                }
                return userAgent;
            default:
                my0 service = (my0) primary;
                h00 request = (h00) secondary;
                kz0 connection = service.c;
                g50 future;
                // Under the lock only the first caller sets up the connection. It sets the tested
                // field to true, stores the request, calls checkAvailabilityAndConnect and
                // registers a listener on the future. Every caller then reads the same future.
                synchronized (connection.b) {
                    if (!connection.c) {
                        connection.c = true;
                        connection.e = request;
                        connection.f.checkAvailabilityAndConnect();
                        connection.a.b(new a60(2, connection), d50.f);
                    }
                    future = connection.a;
                }
                zk timeoutFlag = kl.A4;
                // Waits at most the number of seconds held in flag kl.A4. An unfinished future
                // raises TimeoutException, and a failed one raises ExecutionException.
                return (InputStream) future.get(((Integer) ClientConfig.instance.flags.a(timeoutFlag)).intValue(), TimeUnit.SECONDS);
        }
    }

    public UserAgentTask(Object primary, int mode, Object secondary) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
    }
}
