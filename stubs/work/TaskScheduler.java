// Stands in for WorkManager's RunnableScheduler.
package work;

public interface TaskScheduler {
}
