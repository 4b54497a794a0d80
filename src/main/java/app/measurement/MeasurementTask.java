/*
 * Packs one of three deferred actions into a Runnable, chosen by a type code, with two untyped
 * payload slots and a time. Code 0 applies consent from a bundle. Code 1 switches the current
 * activity and runs a follow-up dispatch task. Any other code records an entry in an EventHolder's
 * sink and publishes the holder.
 */
package app.measurement;

import android.os.Bundle;
import android.text.TextUtils;

import app.events.EventHolder;
import app.events.EventSink;
import app.tasks.DispatchTask;

public final class MeasurementTask implements Runnable {
    public final int type;
    public final Object argument;
    public final Object target;
    public final long time;

    /**
     * Always builds type 0, storing the logger as argument and the bundle as target.
     */
    public MeasurementTask(EventLogger eventLogger, Bundle bundle, long j) {
        this.type = 0;
        this.argument = eventLogger;
        this.target = bundle;
        this.time = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                EventLogger eventLogger = (EventLogger) this.argument;
                // Consent from the bundle is applied only when the app info has no Google app id;
                // TextUtils.isEmpty treats null and an empty string alike.
                if (TextUtils.isEmpty(((MeasurementService) eventLogger.service).appInfo().googleAppId())) {
                    eventLogger.applyConsent((Bundle) this.target, 0, this.time);
                    return;
                }
                Logger logger = ((MeasurementService) eventLogger.service).logger;
                MeasurementService.checkInitialized(logger);
                logger.info.log("Using developer consent only; google app id found");
                return;
            case 1:
                ActivityInfo activityInfo = (ActivityInfo) this.argument;
                long j = this.time;
                SessionManager sessionManager = (SessionManager) this.target;
                sessionManager.updateActivity(activityInfo, false, j);
                // The pending activity is cleared after the update and before the queue checks and
                // the dispatch.
                sessionManager.pendingActivity = null;
                TaskQueue taskQueue = ((MeasurementService) sessionManager.service).taskQueue();
                taskQueue.verifyThread();
                taskQueue.verifyInitialized();
                taskQueue.runTask(new DispatchTask(taskQueue, null, 11, false));
                return;
            default:
                EventHolder holder = (EventHolder) this.target;
                EventSink sink = holder.sink;
                String str = (String) this.argument;
                long j2 = this.time;
                // The entry is recorded before the holder's string form is published to the same
                // sink.
                sink.record(j2, str);
                holder.sink.publish(holder.toString());
                return;
        }
    }

    /**
     * The first parameter becomes target and the second becomes argument, the reverse of the field
     * order; for type 1, pass the SessionManager first and the ActivityInfo second.
     */
    public MeasurementTask(Object obj, Object obj2, long j, int i) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
        this.time = j;
    }
}
