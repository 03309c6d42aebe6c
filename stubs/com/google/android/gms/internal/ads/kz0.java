// Stands in for Google Mobile Ads' ad request service connection: its stream future (a), lock
// (b), started flag (c), pending request (e) and client (f).
package com.google.android.gms.internal.ads;

import adsclient.RequestClient;

public final class kz0 {
    public final g50 a = new g50();
    public final Object b = new Object();
    public boolean c;
    public h00 e;
    public final RequestClient f = new RequestClient(this);
}
