// Stands in for Google Mobile Ads' internal client-side flags (tm); all off in the stand-in.
package com.google.android.gms.internal.ads;

public final class tm {
    public static final yk a = new yk(false);
    public static final yk b = new yk(false);
    public static final yk k = new yk(false);
}
