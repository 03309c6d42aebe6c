// Stands in for Play services' TaskCompletionSource.
package tasks;

public class TaskSource<T> {
    public final AsyncResult<T> task = new AsyncResult<>();
}
