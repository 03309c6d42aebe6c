// Stands in for WorkManager's BatteryNotLowTracker.
package trackers;

import android.content.Context;

import executor.TaskExecutor;

public class BatteryNotLowTracker extends ConstraintTracker {
    /**
     * Unlike WorkManager's, registers no battery receiver.
     */
    public BatteryNotLowTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }
}
