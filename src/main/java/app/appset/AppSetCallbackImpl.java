/*
 * Binder callback that carries the TaskSource an AppSet ID request completes.
 */
package app.appset;

import tasks.TaskSource;

public final class AppSetCallbackImpl extends AppSetCallback {
    public final TaskSource resultHolder;

    public AppSetCallbackImpl(TaskSource source) {
        this.resultHolder = source;
    }
}
