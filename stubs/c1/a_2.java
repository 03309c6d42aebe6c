// Stand-in for androidx.loader.content.AsyncTaskLoader (obfuscated name c1.a_2): c() runs off the main thread, a(...) gets its result on it.
package c1;

import android.content.Context;

public abstract class a_2<D> {
    /** mAbandoned: a load that finishes while set is dropped. */
    public boolean a;
    /** mTask: the task to run or running. */
    public volatile a_3 c;
    /** mCancellingTask: a cancelled task not yet finished; no new task starts before it ends. */
    public volatile a_3 d;
    public final Context context;

    public a_2(Context context) {
        this.context = context.getApplicationContext();
    }

    /** loadInBackground */
    public abstract D c();

    /** deliverResult */
    public void a(Object result) {
    }

    /** executePendingTask */
    public final void b() {
        if (d == null && c != null) {
            c.execute();
        }
    }

    final void finished(a_3 task, Object result) {
        if (task == d) {
            d = null;
            b();
        } else if (task == c && !task.k.get()) {
            c = null;
            if (!a) a(result);
        }
    }

    /** LoadTask */
    public class a_3 extends c_2 {
        @Override
        final Object a() {
            return a_2.this.c();
        }

        @Override
        final void b(Object result) {
            finished(this, result);
        }
    }
}
