package com.google.android.gms.internal.ads;

/**
 * The clear key's drawables of the current theme: m shows C, n shows AC.
 */
public final class m2_2 {
    public static int m;
    public static int n;
}
