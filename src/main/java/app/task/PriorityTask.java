package app.task;

/**
 * A unit of work for PriorityThreadPool. PriorityFutureTask orders queued tasks by priority,
 * lower values first.
 */
public final class PriorityTask implements Runnable {

    public final int priority;
    private final Runnable work;

    public PriorityTask(int priority, Runnable work) {
        this.priority = priority;
        this.work = work;
    }

    @Override
    public final void run() {
        // Runs on the calling thread; the priority plays no part once the task has started.
        work.run();
    }
}
