/*
 * Wraps a Runnable or Callable as a FutureTask that orders itself in the executor's
 * PriorityBlockingQueue and logs its own failures. Each instance takes an index from
 * TaskExecutor's shared counter at construction, so prioritized tasks come first and the rest
 * follow creation order.
 */
package app.measurement;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PrioritizedTask extends FutureTask implements Comparable {
    public final long index;
    public final TaskExecutor owner;
    public final boolean prioritized;
    public final String name;

    public PrioritizedTask(TaskExecutor taskExecutor, Runnable runnable, boolean z, String str) {
        super(runnable, null);
        this.owner = taskExecutor;
        // The counter starts at Long.MIN_VALUE. Reaching Long.MAX_VALUE is logged because the next
        // increment wraps to the lowest value, which would sort new tasks ahead of old ones.
        long andIncrement = TaskExecutor.nextIndex.getAndIncrement();
        this.index = andIncrement;
        this.name = str;
        this.prioritized = z;
        if (andIncrement == Long.MAX_VALUE) {
            Logger logger = ((MeasurementService) taskExecutor.service).logger;
            MeasurementService.requireInitialized(logger);
            logger.errorLogger.logMessage("Tasks index overflow");
        }
    }

    // Prioritized tasks first, then by submission order
    @Override
    public final int compareTo(Object obj) {
        PrioritizedTask prioritizedTask = (PrioritizedTask) obj;
        boolean z = prioritizedTask.prioritized;
        boolean z2 = this.prioritized;
        // A prioritized task compared with a plain one gives -1; the reverse falls through to 1,
        // so the plain task sorts after.
        if (z2 != z) {
            if (z2) {
                return -1;
            }
        } else {
            long j10 = this.index;
            long j11 = prioritizedTask.index;
            if (j10 < j11) {
                return -1;
            }
            // Reached only for equal indexes, which the counter gives to no two tasks short of
            // wrapping; the case is logged and treated as a tie.
            if (j10 <= j11) {
                MeasurementService measurementService = (MeasurementService) this.owner.service;
                Logger logger = measurementService.logger;
                MeasurementService.requireInitialized(logger);
                logger.errorNoLogcat.logWithValue("Two tasks share the same index. index", Long.valueOf(j10));
                return 0;
            }
        }
        return 1;
    }

    @Override
    public final void setException(Throwable th) {
        // Logs the failure under this task's name before FutureTask records it; callers of get
        // then see it wrapped in an ExecutionException.
        Logger logger = ((MeasurementService) this.owner.service).logger;
        MeasurementService.requireInitialized(logger);
        logger.errorLogger.logWithValue(this.name, th);
        super.setException(th);
    }

    /**
     * Callable tasks always take the worker-thread message as their name.
     */
    public PrioritizedTask(TaskExecutor taskExecutor, Callable callable, boolean z) {
        super(callable);
        this.owner = taskExecutor;
        long andIncrement = TaskExecutor.nextIndex.getAndIncrement();
        this.index = andIncrement;
        this.name = "Task exception on worker thread";
        this.prioritized = z;
        if (andIncrement == Long.MAX_VALUE) {
            Logger logger = ((MeasurementService) taskExecutor.service).logger;
            MeasurementService.requireInitialized(logger);
            logger.errorLogger.logMessage("Tasks index overflow");
        }
    }
}
