/*
 * Overrides the cache-mode choice: when flag kl.i7 is true it returns 0, otherwise it defers to
 * BaseWebViewGate.
 */
package app.webagent;

import android.annotation.TargetApi;
import android.content.Context;

import com.google.android.gms.internal.ads.kl;
import com.google.android.gms.internal.ads.yk;

import javax.annotation.ParametersAreNonnullByDefault;

import adclient.ClientConfig;

@TargetApi(30)
@ParametersAreNonnullByDefault
public final class WebViewGate extends BaseWebViewGate {

    @Override
    public final int resolveCacheMode(Context context) {
        yk flag = kl.i7;
        // The flag is looked up on each call rather than stored in the gate.
        if (((Boolean) ClientConfig.instance.flags.a(flag)).booleanValue()) {
            return 0;
        }
        return super.resolveCacheMode(context);
    }
}
