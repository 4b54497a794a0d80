/*
 * Pulls PrioritizedTask items from one queue and runs them until the queue stays empty, then
 * retires. It first takes one of the owner's concurrency permits. terminate gives the permit back
 * exactly once, guarded by finished, whether the loop ends by idling out or by an exception.
 */
package app.measurement;

import android.os.Process;

import java.util.concurrent.BlockingQueue;

import common.Preconditions;

public final class WorkerThread extends Thread {
    public final TaskExecutor owner;
    public final BlockingQueue queue;
    public boolean finished;
    /**
     * Monitor that wakeUp notifies to cut the idle wait short.
     */
    public final Object lock;

    public WorkerThread(TaskExecutor taskExecutor, String str, BlockingQueue blockingQueue) {
        this.owner = taskExecutor;
        this.finished = false;
        Preconditions.checkNotNull(blockingQueue);
        this.lock = new Object();
        this.queue = blockingQueue;
        setName(str);
    }

    public final void wakeUp() {
        synchronized (this.lock) {
            this.lock.notifyAll();
        }
    }

    @Override
    public final void run() {
        boolean z = false;
        while (!z) {
            try {
                // Retries the acquire until it succeeds, so an interrupt only logs and never lets
                // the thread run without a permit.
                this.owner.concurrencyPermits.acquire();
                z = true;
            } catch (InterruptedException e) {
                Logger logger = ((MeasurementService) this.owner.service).logger;
                MeasurementService.requireInitialized(logger);
                logger.warnLogger.logWithValue(String.valueOf(getName()).concat(" was interrupted"), e);
            }
        }
        try {
            int threadPriority = Process.getThreadPriority(Process.myTid());
            while (true) {
                PrioritizedTask prioritizedTask = (PrioritizedTask) this.queue.poll();
                if (prioritizedTask != null) {
                    // Plain tasks run at priority 10; prioritized ones run at the priority read
                    // when the thread started.
                    Process.setThreadPriority(true != prioritizedTask.prioritized ? 10 : threadPriority);
                    prioritizedTask.run();
                } else {
                    synchronized (this.lock) {
                        // The recheck under lock avoids sleeping when a task arrived after poll.
                        // wakeUp takes this same lock, so its notify cannot slip in before the
                        // wait starts.
                        if (this.queue.peek() == null) {
                            this.owner.getClass();
                            try {
                                // Waits at most 30 seconds, or until wakeUp.
                                this.lock.wait(30000L);
                            } catch (InterruptedException e2) {
                                Logger logger2 = ((MeasurementService) this.owner.service).logger;
                                MeasurementService.requireInitialized(logger2);
                                logger2.warnLogger.logWithValue(String.valueOf(getName()).concat(" was interrupted"), e2);
                            }
                        }
                    }
                    // Still idle after waiting: retire this thread while holding the scheduler lock
                    synchronized (this.owner.lock) {
                        if (this.queue.peek() == null) {
                            terminate();
                            return;
                        }
                    }
                }
            }
        } finally {
            // Also reached after the idle return; the finished flag turns this second call into a
            // no-op.
            terminate();
        }
    }

    public final void terminate() {
        synchronized (this.owner.lock) {
            if (!this.finished) {
                // Releasing the permit and clearing the matching field lets the owner start a
                // fresh thread on its next post.
                this.owner.concurrencyPermits.release();
                this.owner.lock.notifyAll();
                TaskExecutor taskExecutor = this.owner;
                if (this == taskExecutor.workerThread) {
                    taskExecutor.workerThread = null;
                } else if (this == taskExecutor.networkThread) {
                    taskExecutor.networkThread = null;
                } else {
                    Logger logger = ((MeasurementService) taskExecutor.service).logger;
                    MeasurementService.requireInitialized(logger);
                    logger.errorLogger.logMessage("Current scheduler thread is neither worker nor network");
                }
                this.finished = true;
            }
        }
    }
}
