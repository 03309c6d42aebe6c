package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import adclient.ClientConfig;
import adclient.RequestData;
import adclient.RequestParcels;

import adcore.AdController;
import adcore.Request;
import adcore.ShowListener;

import com.google.android.gms.internal.ads.a20;
import com.google.android.gms.internal.ads.h40;
import com.google.android.gms.internal.ads.j10;
import com.google.android.gms.internal.ads.kl;
import com.google.android.gms.internal.ads.q40;
import com.google.android.gms.internal.ads.tm;
import com.google.android.gms.internal.ads.yk;
import com.google.android.gms.internal.ads.z10;

import common.ThreadChecks;

import content.ContentCallback;

import loading.LoadCallback;

import tasks.LoadTask;

/**
 * The **AdLoader2** class is used to load an ad.
 */
public abstract class AdLoader2 {

    /**
     * Method for loading an ad, either on a background executor or through the remote loader.
     *
     * @param context       The current [Context]
     * @param adUnitId      String representing the ad unit ID you'd like to load this ad for.
     * @param adRequest     A representation of an ad request.
     * @param loadCallback  A listener for when an ad has finished loading.
     */
    public static void load(Context context, String adUnitId, Request adRequest, LoadCallback loadCallback) {
        // Both null checks run before the main-thread check, so a null argument throws
        // NullPointerException on any thread.
        if (context == null) {
            throw new NullPointerException("Context cannot be null.");
        }
        if (adUnitId == null) {
            throw new NullPointerException("AdUnitId cannot be null.");
        }
        // Must be called on the main thread; the message carries the #008 code.
        ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
        kl.a(context);
        // Both flags must be true to take the LoadTask path. That path returns early and never
        // builds the a20.
        if ((Boolean) tm.k.d()) {
            yk backgroundLoadFlag = kl.O8;
            if ((Boolean) ClientConfig.instance.flags.a(backgroundLoadFlag)) {
                // LoadTask receives the same arguments plus the constant 1.
                h40.b.execute(new LoadTask(context, adUnitId, adRequest, loadCallback, 1));
                return;
            }
        }
        a20 ad = new a20(context, adUnitId);
        RequestData requestData = adRequest.data;
        try {

            j10 remoteAd = ad.a;
            // When a20.a is null, nothing is requested and loadCallback is never called from here.
            if (remoteAd != null) {
                remoteAd.G1(RequestParcels.create(ad.b, requestData), new z10(loadCallback, ad));
            }
        } catch (RemoteException e) {
            q40.i("#007 Could not call remote method.", e);
        }
    }

    /**
     * Returns the controller of this ad.
     */
    public abstract AdController getController();

    /**
     * Sets the callback of this ad.
     */
    public abstract void setCallback(ContentCallback callback);

    /**
     * Shows this ad in the given activity.
     */
    public abstract void show(Activity activity, ShowListener adCallback);
}
