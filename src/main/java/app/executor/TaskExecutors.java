/*
 * Holds the default background pool and a main-thread executor that TaggedHolder creates for its
 * default kind. The pool is fixed at twice the processor count plus one, so 4 processors give 9
 * threads. It orders queued tasks by priority.
 */
package app.executor;

import app.concurrent.SimpleExecutor;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class TaskExecutors {

    public final SimpleExecutor mainThreadExecutor;
    public final PriorityThreadPool executor;
    public static final int POOL_SIZE = Runtime.getRuntime().availableProcessors() * 2 + 1;

    public TaskExecutors() {
        final ThreadFactory threadFactory = new ConfigurableThreadFactory(0);
        // Core and maximum sizes are equal and the queue is unbounded, so the pool never grows
        // past POOL_SIZE.
        executor = new PriorityThreadPool(POOL_SIZE, POOL_SIZE, 0L, TimeUnit.MILLISECONDS, new PriorityBlockingQueue<>(), threadFactory);
        mainThreadExecutor = new SimpleExecutor();
    }
}
