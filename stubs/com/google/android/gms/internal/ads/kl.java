// Stands in for Google Mobile Ads' internal flag table (kl): its flags, their set-up and their lookup.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class kl {
    /** Start the SDK on a background thread. */
    public static final yk N8 = new yk(false);
    /** Load rewarded ads on a background thread. */
    public static final yk O8 = new yk(false);
    /** Web views load with cache mode 0. */
    public static final yk i7 = new yk(false);
    /** Seconds to wait for the ad request service's stream. */
    public static final zk A4 = new zk(10);

    public static void a(Context context) {
    }

    public Object a(yk flag) {
        return flag.d();
    }
}
