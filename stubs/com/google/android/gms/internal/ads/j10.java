// Stands in for Google Mobile Ads' internal rewarded interstitial ad in the ad service: answers a load.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import adclient.RequestData;
import adcore.Request;
import com.google.android.gms.ads.LoadAdError;

public final class j10 {
    /** Answers on the main thread with the test ad, or with a failure when Request.failLoads is set. */
    public void G1(RequestData request, z10 callback) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (Request.failLoads) {
                callback.b(new LoadAdError("No fill."));
            } else {
                callback.a();
            }
        });
    }
}
