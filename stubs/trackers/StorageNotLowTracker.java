// Stands in for WorkManager's StorageNotLowTracker.
package trackers;

import android.content.Context;

import executor.TaskExecutor;

public class StorageNotLowTracker extends ConstraintTracker {
    /**
     * Unlike WorkManager's, registers no storage receiver.
     */
    public StorageNotLowTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }
}
