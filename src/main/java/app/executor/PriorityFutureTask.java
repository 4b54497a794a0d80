package app.executor;

import app.task.PriorityTask;

import java.util.concurrent.FutureTask;

public final class PriorityFutureTask extends FutureTask implements Comparable {

    public final PriorityTask task;

    public PriorityFutureTask(PriorityTask mTask) {
        super(mTask, null);
        this.task = mTask;
    }

    @Override
    public final int compareTo(Object o) {
        var other = (PriorityFutureTask) o;
        // Lower priority values run first; subtraction can overflow for extreme values.
        return task.priority - other.task.priority;
    }
}
