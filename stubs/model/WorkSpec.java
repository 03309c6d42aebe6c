// Stands in for WorkManager's WorkSpec with its Constraints.
package model;

import work.NetworkType;

public final class WorkSpec {
    public final Constraints constraints = new Constraints();

    public static final class Constraints {
        public NetworkType requiredNetworkType = NetworkType.NOT_REQUIRED;
        public boolean requiresCharging, requiresBatteryNotLow, requiresStorageNotLow;
    }
}
