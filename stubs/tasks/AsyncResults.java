// Stands in for Play services' Tasks.
package tasks;

public final class AsyncResults {
    public static <T> AsyncResult<T> failed(Exception e) {
        AsyncResult<T> task = new AsyncResult<>();
        task.setError(e);
        return task;
    }
}
