// Stands in for WorkManager's GreedyScheduler.
package app.scheduling;

public interface WorkScheduler {
}
