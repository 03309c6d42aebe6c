// Stands in for a Google Mobile Ads internal runnable; case 2 disconnects a request service
// connection's client once its stream has arrived.
package com.google.android.gms.internal.ads;

public final class a60 implements Runnable {
    public final int a;
    public final Object b;

    public a60(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        if (a == 2) {
            ((kz0) b).f.disconnect();
        }
    }
}
