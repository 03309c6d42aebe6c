// Stands in for Google Mobile Ads' ad request service holding its connection.
package com.google.android.gms.internal.ads;

public final class my0 {
    public final kz0 c = new kz0();
}
