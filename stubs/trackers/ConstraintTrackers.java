// Stands in for WorkManager's Trackers: one set of constraint trackers per process.
package trackers;

import android.content.Context;

import executor.TaskExecutor;

/**
 * Keeps one set of trackers per process; later calls return it and ignore their arguments.
 */
public final class ConstraintTrackers {
    private static ConstraintTrackers instance;
    public final BatteryChargingTracker batteryChargingTracker;
    public final BatteryNotLowTracker batteryNotLowTracker;
    public final NetworkStateTracker networkStateTracker;
    public final StorageNotLowTracker storageNotLowTracker;

    private ConstraintTrackers(Context context, TaskExecutor taskExecutor) {
        batteryChargingTracker = new BatteryChargingTracker(context, taskExecutor);
        batteryNotLowTracker = new BatteryNotLowTracker(context, taskExecutor);
        networkStateTracker = new NetworkStateTracker(context, taskExecutor);
        storageNotLowTracker = new StorageNotLowTracker(context, taskExecutor);
    }

    public static synchronized ConstraintTrackers getInstance(Context context, TaskExecutor taskExecutor) {
        if (instance == null) {
            instance = new ConstraintTrackers(context, taskExecutor);
        }
        return instance;
    }
}
