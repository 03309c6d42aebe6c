package com.google.android.gms.internal.ads;

public final class va {
    public static String a(String first, String second) {
        return first.concat(second);
    }
}
