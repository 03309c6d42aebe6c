package com.google.android.gms.internal.ads;

/**
 * Holds the database adapter shared by the history store.
 */
public final class rb {
    public final Object i;

    public rb(Object i) {
        this.i = i;
    }
}
