// Stands in for Google Mobile Ads' string check: true for a null or empty string.
package com.google.android.gms.internal.ads;

public final class os1 {
    public static boolean a(String value) {
        return value == null || value.isEmpty();
    }
}
