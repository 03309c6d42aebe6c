// Stands in for Google Mobile Ads' internal task loading a rewarded interstitial ad on a background thread.
package tasks;

import android.content.Context;
import android.os.RemoteException;

import adclient.RequestParcels;
import adcore.Request;
import com.google.android.gms.internal.ads.a20;
import com.google.android.gms.internal.ads.q40;
import com.google.android.gms.internal.ads.z10;
import loading.LoadCallback;

/**
 * On run, loads the request for the ad unit through the callback; a RemoteException is only
 * logged.
 */
public final class LoadTask implements Runnable {
    public final Context a;
    public final String b;
    public final Request c;
    public final LoadCallback d;

    public LoadTask(Context context, String adUnitId, Request request, LoadCallback loadCallback, int kind) {
        a = context;
        b = adUnitId;
        c = request;
        d = loadCallback;
    }

    @Override
    public void run() {
        a20 ad = new a20(a, b);
        try {
            ad.a.G1(RequestParcels.create(ad.b, c.data), new z10(d, ad));
        } catch (RemoteException e) {
            q40.i("#007 Could not call remote method.", e);
        }
    }
}
