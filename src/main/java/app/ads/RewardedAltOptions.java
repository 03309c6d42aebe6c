package app.ads;

import android.content.Context;

/**
 * Options of the test rewarded ad units: their reward grants nothing.
 */
public class RewardedAltOptions {
    /** Grants what the reward of this ad earns. */
    public void grant(Context context) {
    }
}
