// Stands in for WorkManager's BatteryChargingTracker.
package trackers;

import android.content.Context;

import executor.TaskExecutor;

public class BatteryChargingTracker extends ConstraintTracker {
    /**
     * Unlike WorkManager's, registers no charging receiver.
     */
    public BatteryChargingTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }
}
