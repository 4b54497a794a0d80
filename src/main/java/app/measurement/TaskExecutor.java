/*
 * Runs service work on two lazily started background threads. A worker thread is fed from a
 * PriorityBlockingQueue of PrioritizedTask, and a network thread from a FIFO LinkedBlockingQueue.
 * Posting adds to a queue under lock and then either starts the matching WorkerThread or wakes it.
 * A thread that stays idle retires and clears its field under the same lock, so the next post
 * starts a new one. The assert methods compare the current thread with these fields.
 */
package app.measurement;

import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import common.Preconditions;

public final class TaskExecutor extends ComponentHost {
    public WorkerThread networkThread;
    /**
     * Shared by every PrioritizedTask for its index; starting at the lowest long gives the full
     * range before wrapping.
     */
    public static final AtomicLong nextIndex = new AtomicLong(Long.MIN_VALUE);
    /**
     * Guards queue additions and the thread fields together with WorkerThread.terminate. A task
     * added while a thread retires is either seen by that thread's final empty check or makes this
     * side start a new thread.
     */
    public final Object lock = new Object();
    /**
     * Each WorkerThread holds one permit while it runs, so at most two scheduler threads run at
     * once.
     */
    public final Semaphore concurrencyPermits = new Semaphore(2);
    public final PriorityBlockingQueue workerQueue = new PriorityBlockingQueue();
    public final LinkedBlockingQueue networkQueue = new LinkedBlockingQueue();
    public WorkerThread workerThread;
    public final ExceptionHandler workerExceptionHandler = new ExceptionHandler(this, "Thread death: Uncaught exception on worker thread");
    public final ExceptionHandler networkExceptionHandler = new ExceptionHandler(this, "Thread death: Uncaught exception on network thread");

    public TaskExecutor(MeasurementService measurementService) {
        super(measurementService);
    }

    @Override
    public final void assertOnWorkerThread() {
        if (Thread.currentThread() != this.workerThread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    @Override
    public final boolean isDisabled() {
        return false;
    }

    public final void assertOnNetworkThread() {
        if (Thread.currentThread() != this.networkThread) {
            throw new IllegalStateException("Call expected from network thread");
        }
    }

    /**
     * Posts runnable to the worker, then waits on atomicReference for up to j10 ms; a j10 of 0
     * waits with no limit. Posting while holding the reference's monitor means code that notifies
     * on it cannot do so until this thread is waiting. A null value after the wait is logged as a
     * timeout, and an interrupt logs and returns null.
     */
    public final Object awaitResult(AtomicReference atomicReference, long j10, String str, Runnable runnable) {
        synchronized (atomicReference) {
            TaskExecutor taskExecutor = ((MeasurementService) this.service).taskExecutor;
            MeasurementService.requireInitialized(taskExecutor);
            taskExecutor.postToWorker(runnable);
            try {
                atomicReference.wait(j10);
            } catch (InterruptedException unused) {
                Logger logger = ((MeasurementService) this.service).logger;
                MeasurementService.requireInitialized(logger);
                logger.warnLogger.logMessage("Interrupted waiting for ".concat(str));
                return null;
            }
        }
        Object obj = atomicReference.get();
        if (obj == null) {
            Logger logger2 = ((MeasurementService) this.service).logger;
            MeasurementService.requireInitialized(logger2);
            logger2.warnLogger.logMessage("Timed out waiting for ".concat(str));
        }
        return obj;
    }

    public final PrioritizedTask submitCallable(Callable callable) {
        checkReady();
        PrioritizedTask prioritizedTask = new PrioritizedTask(this, callable, false);
        // On the worker thread, the task runs inline at once instead of queueing, ahead of
        // anything still queued; the warning records that case.
        if (Thread.currentThread() == this.workerThread) {
            if (!this.workerQueue.isEmpty()) {
                Logger logger = ((MeasurementService) this.service).logger;
                MeasurementService.requireInitialized(logger);
                logger.warnLogger.logMessage("Callable skipped the worker queue.");
            }
            prioritizedTask.run();
        } else {
            enqueue(prioritizedTask);
        }
        return prioritizedTask;
    }

    public final void postToNetwork(Runnable runnable) {
        checkReady();
        PrioritizedTask prioritizedTask = new PrioritizedTask(this, runnable, false, "Task exception on network thread");
        // Adding the task and checking the thread under one lock pairs with
        // WorkerThread.terminate, which clears networkThread under the same lock.
        synchronized (this.lock) {
            this.networkQueue.add(prioritizedTask);
            WorkerThread workerThread2 = this.networkThread;
            if (workerThread2 == null) {
                WorkerThread workerThread3 = new WorkerThread(this, "Measurement Network", this.networkQueue);
                this.networkThread = workerThread3;
                workerThread3.setUncaughtExceptionHandler(this.networkExceptionHandler);
                this.networkThread.start();
            } else {
                workerThread2.wakeUp();
            }
        }
    }

    public final void postToWorker(Runnable runnable) {
        checkReady();
        Preconditions.checkNotNull(runnable);
        enqueue(new PrioritizedTask(this, runnable, false, "Task exception on worker thread"));
    }

    public final void postPrioritized(Runnable runnable) {
        checkReady();
        // Prioritized tasks sort ahead of every plain task already queued and run at the thread's
        // starting priority.
        enqueue(new PrioritizedTask(this, runnable, true, "Task exception on worker thread"));
    }

    public final boolean isOnWorkerThread() {
        return Thread.currentThread() == this.workerThread;
    }

    public final void enqueue(PrioritizedTask prioritizedTask) {
        synchronized (this.lock) {
            this.workerQueue.add(prioritizedTask);
            WorkerThread workerThread2 = this.workerThread;
            if (workerThread2 == null) {
                WorkerThread workerThread3 = new WorkerThread(this, "Measurement Worker", this.workerQueue);
                this.workerThread = workerThread3;
                workerThread3.setUncaughtExceptionHandler(this.workerExceptionHandler);
                this.workerThread.start();
            } else {
                workerThread2.wakeUp();
            }
        }
    }
}
