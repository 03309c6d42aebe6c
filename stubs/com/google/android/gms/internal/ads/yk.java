// Stands in for a Google Mobile Ads internal feature flag with its default value.
package com.google.android.gms.internal.ads;

public class yk {
    public Object a;

    public yk(Object value) {
        a = value;
    }

    public Object d() {
        return a;
    }
}
