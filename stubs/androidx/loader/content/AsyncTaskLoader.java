// Stand-in for androidx.loader.content.AsyncTaskLoader: loadInBackground() runs off the main thread, deliverResult(...) gets its result on it.
package androidx.loader.content;

import android.content.Context;

public abstract class AsyncTaskLoader<D> {
    /** A load that finishes while set is dropped. */
    public boolean mAbandoned;
    /** The task to run or running. */
    public volatile LoadTask mTask;
    /** A cancelled task not yet finished; no new task starts before it ends. */
    public volatile LoadTask mCancellingTask;
    public final Context context;

    public AsyncTaskLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public abstract D loadInBackground();

    public void deliverResult(Object result) {
    }

    public final void executePendingTask() {
        if (mCancellingTask == null && mTask != null) {
            mTask.execute();
        }
    }

    final void finished(LoadTask task, Object result) {
        if (task == mCancellingTask) {
            mCancellingTask = null;
            executePendingTask();
        } else if (task == mTask && !task.mCancelled.get()) {
            mTask = null;
            if (!mAbandoned) deliverResult(result);
        }
    }

    public class LoadTask extends ModernAsyncTask {
        @Override
        final Object doInBackground() {
            return AsyncTaskLoader.this.loadInBackground();
        }

        @Override
        final void finish(Object result) {
            finished(this, result);
        }
    }
}
