/*
 * Holds a WorkScheduler, a TaskScheduler and a raw map for pending work; the constructor only
 * stores the two schedulers and creates the empty map.
 */
package app.scheduling;

import java.util.HashMap;

import logging.LogTags;
import work.TaskScheduler;

public final class DelayedWorkTracker {
    public static final String TAG = LogTags.create("DelayedWorkTracker");
    public final WorkScheduler scheduler;
    public final TaskScheduler runnableScheduler;
    public final HashMap pendingWork;

    public DelayedWorkTracker(WorkScheduler scheduler, TaskScheduler runnableScheduler) {
        this.scheduler = scheduler;
        this.runnableScheduler = runnableScheduler;
        pendingWork = new HashMap();
    }
}
