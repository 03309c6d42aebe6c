// Stands in for a Google Mobile Ads internal whole-number feature flag with its default value.
package com.google.android.gms.internal.ads;

public final class zk extends yk {
    public zk(int value) {
        super(value);
    }
}
