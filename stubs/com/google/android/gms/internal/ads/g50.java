// Stands in for Google Mobile Ads' settable future with listeners.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class g50 extends CompletableFuture<Object> {
    /** Runs listener on executor once this future is done. */
    public void b(Runnable listener, Executor executor) {
        whenCompleteAsync((value, error) -> listener.run(), executor);
    }
}
