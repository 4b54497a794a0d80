package app.resource;

import android.os.Process;

/**
 * The body of a thread made by ConfigurableThreadFactory in any mode but 0: lowers the thread to
 * background priority, then runs the given runnable.
 */
public final class ResourceRunnable implements Runnable {

    private final Runnable runnable;

    public ResourceRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        // Set on the running thread before the work starts, so the whole runnable runs at
        // background priority.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        runnable.run();
    }
}
