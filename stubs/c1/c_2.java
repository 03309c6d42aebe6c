// Stand-in for androidx.loader.content.ModernAsyncTask (obfuscated name c1.c_2): work off the main thread, result on it.
package c1;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class c_2 {
    static final Executor EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "ModernAsyncTask");
        thread.setDaemon(true);
        return thread;
    });
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** mCancelled */
    public final AtomicBoolean k = new AtomicBoolean();
    final AtomicBoolean invoked = new AtomicBoolean();

    /** mFuture: runs a() on the executor, then hands its result to b(...) on the main thread. */
    public final FutureTask<Object> i = new FutureTask<Object>(() -> {
        invoked.set(true);
        Object result = null;
        try {
            result = a();
        } finally {
            Object done = result;
            MAIN.post(() -> b(done));
        }
        return result;
    }) {
        @Override
        protected void done() {
            // Cancelled before it ran: the finish still reaches the main thread.
            if (!invoked.get()) MAIN.post(() -> b(null));
        }
    };

    /** doInBackground */
    abstract Object a();

    /** finish, on the main thread; k tells a cancelled task from a completed one. */
    abstract void b(Object result);

    final void execute() {
        EXECUTOR.execute(i);
    }
}
