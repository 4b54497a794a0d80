package app.base;

import android.os.Process;

/**
 * The body of a thread made by ConfigurableThreadFactory in mode 0: lowers the thread to background
 * priority, then runs the pool's runnable.
 */
public final class WrappedRunnable implements Runnable {

    private final Runnable runnable;

    public WrappedRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        // Set on the running thread before the work starts, so everything the runnable does runs
        // at background priority.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        runnable.run();
    }
}
