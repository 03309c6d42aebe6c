// Stands in for Play services' GoogleApiAvailabilityLight. Play services here is the local
// stand-in, so every check answers 0 (available).
package services;

import android.content.Context;

public class AvailabilityChecker {
    public static final AvailabilityChecker INSTANCE = new AvailabilityChecker();

    public int check(Context context, int minVersion) {
        return 0;
    }
}
