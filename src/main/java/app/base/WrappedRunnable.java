package app.base;

import android.os.Process;

import app.executor.ConfigurableThreadFactory;

/**
 * The body of a thread made by ConfigurableThreadFactory in mode 0: lowers the thread to background
 * priority, then runs the pool's runnable. The factory, kind and flag only tell which thread
 * factory made it; they do not change what it does.
 */
public final class WrappedRunnable implements Runnable {

    private final Runnable runnable;

    public WrappedRunnable(ConfigurableThreadFactory factory, Runnable mRunnable, int kind, boolean flag) {
        this.runnable = mRunnable;
    }

    @Override
    public final void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        runnable.run();
    }
}
