package app.task;

/**
 * A unit of work for PriorityThreadPool. PriorityFutureTask orders queued tasks by priority,
 * lower values first.
 */
public final class PriorityTask implements Runnable {

    public final int priority;
    private final Runnable work;

    public PriorityTask(int mPriority, Runnable mWork) {
        this.priority = mPriority;
        this.work = mWork;
    }

    @Override
    public final void run() {
        work.run();
    }
}
