// Stands in for Google Mobile Ads' internal load callback of a rewarded interstitial ad.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.LoadAdError;
import loading.LoadCallback;

public final class z10 {
    public final LoadCallback a;
    public final a20 b;

    public z10(LoadCallback loadCallback, a20 ad) {
        a = loadCallback;
        b = ad;
    }

    /** The ad has loaded. */
    public void a() {
        a.onAdLoaded(b);
    }

    /** The ad failed to load. */
    public void b(LoadAdError error) {
        a.onAdFailedToLoad(error);
    }
}
