// Stands in for Google Mobile Ads' executors; f runs each task at once on the calling thread.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class d50 {
    public static final Executor f = Runnable::run;
}
