// Stands in for Google Mobile Ads' internal client configuration (p2.r) holding the feature flags.
package p2;

import com.google.android.gms.internal.ads.kl;

public final class r {
    public static final r d = new r();

    public final kl c = adclient.ClientConfig.instance.flags;
}
