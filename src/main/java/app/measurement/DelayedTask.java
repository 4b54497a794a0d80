/*
 * Schedules a subclass's work on one main-looper handler that all instances share, and records
 * when the task was last posted. postDelayed2 always cancels first, so only one post of this
 * task's runnable is pending at a time. cancel also resets lastPostTime to zero.
 */
package app.measurement;

import android.os.Handler;

public abstract class DelayedTask {
    public static volatile A2.a_2 sHandler;
    public final ServiceHost appContext;
    public final B.f postRunnable;
    public volatile long lastPostTime;

    public DelayedTask(ServiceHost host) {
        r2.m_2.f(host);
        this.appContext = host;
        this.postRunnable = new B.f(this, host, 4, false);
    }

    public abstract void onRun();

    public final void cancel() {
        this.lastPostTime = 0L;
        getHandler().removeCallbacks(this.postRunnable);
    }

    public final void postDelayed2(long delayMillis) {
        cancel();
        // With a negative delay the task stays cancelled and lastPostTime stays zero.
        if (delayMillis >= 0) {
            this.appContext.getClock().getClass();
            this.lastPostTime = System.currentTimeMillis();
            if (!getHandler().postDelayed(this.postRunnable, delayMillis)) {
                this.appContext.getLogger().errorLogger.logValue("Failed to schedule delayed post. time", delayMillis);
            }
        }
    }

    public final Handler getHandler() {
        if (sHandler != null) {
            return sHandler;
        }
        // The volatile field is checked again under the class lock, so racing instances create the
        // handler only once.
        synchronized (DelayedTask.class) {
            if (sHandler == null) {
                sHandler = new A2.a_2(this.appContext.getContext().getMainLooper());
            }
        }
        return sHandler;
    }
}
