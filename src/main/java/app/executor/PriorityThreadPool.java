/*
 * A ThreadPoolExecutor whose submit wraps each task in a PriorityFutureTask before queueing it.
 * This lets a priority-ordered work queue compare the tasks.
 */
package app.executor;

import app.task.PriorityTask;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class PriorityThreadPool extends ThreadPoolExecutor {

    @Override
    public final Future submit(Runnable runnable) {
        var task = new PriorityFutureTask((PriorityTask) runnable);
        this.execute(task);
        return task;
    }

    public PriorityThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit timeUnit, BlockingQueue<Runnable> blockingQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, timeUnit, blockingQueue, threadFactory);
    }
}
