// Stand-in for androidx.loader.content.ModernAsyncTask: work off the main thread, result on it.
package androidx.loader.content;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ModernAsyncTask {
    static final Executor EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "ModernAsyncTask");
        thread.setDaemon(true);
        return thread;
    });
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final AtomicBoolean mCancelled = new AtomicBoolean();
    final AtomicBoolean invoked = new AtomicBoolean();

    /** Runs doInBackground() on the executor, then hands its result to finish(...) on the main thread. */
    public final FutureTask<Object> mFuture = new FutureTask<Object>(() -> {
        invoked.set(true);
        Object result = null;
        try {
            result = doInBackground();
        } finally {
            Object done = result;
            MAIN.post(() -> finish(done));
        }
        return result;
    }) {
        @Override
        protected void done() {
            // Cancelled before it ran: the finish still reaches the main thread.
            if (!invoked.get()) MAIN.post(() -> finish(null));
        }
    };

    abstract Object doInBackground();

    /** On the main thread; mCancelled tells a cancelled task from a completed one. */
    abstract void finish(Object result);

    final void execute() {
        EXECUTOR.execute(mFuture);
    }
}
