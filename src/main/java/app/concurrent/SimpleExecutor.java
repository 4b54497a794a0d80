package app.concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs each runnable on the main thread, in the order they were given, by posting it to a Handler
 * on the main Looper.
 */
public final class SimpleExecutor implements Executor {

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void execute(Runnable runnable) {
        // Handler.post only queues the runnable, so it never runs inline, even when execute is
        // called on the main thread.
        handler.post(runnable);
    }
}
