// Stands in for Play services' Task: completes once with a result or an error, then runs what
// waits on it.
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class AsyncResult<T> {
    public boolean complete;
    public T result;
    public Exception error;
    private final List<Runnable> waiting = new ArrayList<>();

    public void setResult(T value) {
        finish(value, null);
    }

    public void setError(Exception e) {
        finish(null, e);
    }

    private void finish(T value, Exception e) {
        List<Runnable> run;
        synchronized (this) {
            result = value;
            error = e;
            complete = true;
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : run) {
            r.run();
        }
    }

    private void whenComplete(Runnable r) {
        synchronized (this) {
            if (!complete) {
                waiting.add(r);
                return;
            }
        }
        r.run();
    }

    /** Continues with the task next makes from this one once this one completes. */
    public <R> AsyncResult<R> then(Function<? super AsyncResult<T>, AsyncResult<R>> next) {
        AsyncResult<R> out = new AsyncResult<>();
        whenComplete(() -> {
            AsyncResult<R> inner = next.apply(this);
            inner.whenComplete(() -> out.finish(inner.result, inner.error));
        });
        return out;
    }
}
