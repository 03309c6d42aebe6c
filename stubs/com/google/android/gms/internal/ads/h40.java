// Stands in for Google Mobile Ads' internal background executors.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class h40 {
    public static final Executor a = Executors.newCachedThreadPool();
    public static final Executor b = a;
}
