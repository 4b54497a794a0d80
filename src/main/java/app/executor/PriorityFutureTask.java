/*
 * Wraps a PriorityTask as a FutureTask with a null result, so a priority queue can order it by the
 * task's priority value.
 */
package app.executor;

import app.task.PriorityTask;

import java.util.concurrent.FutureTask;

public final class PriorityFutureTask extends FutureTask implements Comparable {

    public final PriorityTask task;

    public PriorityFutureTask(PriorityTask task) {
        super(task, null);
        this.task = task;
    }

    @Override
    public final int compareTo(Object o) {
        var other = (PriorityFutureTask) o;
        // A smaller priority value sorts first, so in a PriorityBlockingQueue a task with priority
        // 1 runs before one with priority 5 (1 - 5 = -4).
        return task.priority - other.task.priority;
    }
}
