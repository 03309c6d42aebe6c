package com.google.android.gms.internal.ads;

/**
 * Working memory of the keypad's memory keys.
 */
public final class q20 {
    public String h = "0";
}
