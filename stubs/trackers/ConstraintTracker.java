// Stands in for WorkManager's ConstraintTracker: the base of the trackers, holding the
// application context and the task executor.
package trackers;

import android.content.Context;

import executor.TaskExecutor;

public abstract class ConstraintTracker {
    public final Context context;
    public final TaskExecutor taskExecutor;

    public ConstraintTracker(Context context, TaskExecutor taskExecutor) {
        this.context = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }
}
