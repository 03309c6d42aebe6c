// Stands in for Google Mobile Ads' internal client configuration holding the feature flags.
package adclient;

import com.google.android.gms.internal.ads.kl;

public final class ClientConfig {
    public static final ClientConfig instance = new ClientConfig();

    public final kl flags = new kl();
}
