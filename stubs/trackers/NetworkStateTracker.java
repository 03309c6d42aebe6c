// Stands in for WorkManager's NetworkStateTracker.
package trackers;

import android.content.Context;

import executor.TaskExecutor;

public class NetworkStateTracker extends ConstraintTracker {
    /**
     * Unlike WorkManager's, watches no connectivity.
     */
    public NetworkStateTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }
}
