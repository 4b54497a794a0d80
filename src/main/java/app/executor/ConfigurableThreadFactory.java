/*
 * Creates threads for a pool. Mode 0 wraps each task in a WrappedRunnable on an unnamed thread.
 * Any other mode uses a ResourceRunnable on a thread with a fixed name.
 */
package app.executor;

import app.base.WrappedRunnable;

import app.resource.ResourceRunnable;

import java.util.concurrent.ThreadFactory;

public final class ConfigurableThreadFactory implements ThreadFactory {
    public final int mode;

    public ConfigurableThreadFactory(int mode) {
        this.mode = mode;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (mode) {
            case 0 -> {
                return new Thread(new WrappedRunnable(runnable));
            }
            default -> {
                return new Thread(new ResourceRunnable(runnable), "glide-active-resources");
            }
        }

    }
}
