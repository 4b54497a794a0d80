/*
 * Delayed task whose kind picks both the target's type and the action. Kind 0 treats target as a
 * SessionTimer: it reports the timer's timeout at the current elapsed-realtime clock, then flushes
 * ad exposures. Any other kind treats target as a TimedTracker and starts an upload. Pairing a
 * kind with a target of the other type fails with a ClassCastException in onRun.
 */
package app.measurement;

import android.os.SystemClock;

public final class SessionOrUploadTask extends DelayedTask {
    public final int kind;
    public final Object target;

    public SessionOrUploadTask(Object obj, TaskScheduler taskScheduler, int i) {
        super(taskScheduler);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onRun() {
        switch (this.kind) {
            case 0:
                SessionTimer sessionTimer = (SessionTimer) this.target;
                ((WorkerComponent) sessionTimer.value).assertOnWorkerThread();
                MeasurementService measurementService = (MeasurementService) ((WorkerComponent) sessionTimer.value).service;
                measurementService.clock.getClass();
                // Elapsed realtime is read separately for the timeout and for the flush, so the
                // two times can differ slightly.
                sessionTimer.timedOut(SystemClock.elapsedRealtime(), false, false);
                MeasurementService measurementService2 = (MeasurementService) ((WorkerComponent) sessionTimer.value).service;
                AdExposureTracker adExposureTracker = measurementService2.getAdExposureTracker();
                measurementService2.clock.getClass();
                adExposureTracker.flushExposures(SystemClock.elapsedRealtime());
                return;
            default:
                TimedTracker timedTracker = (TimedTracker) this.target;
                timedTracker.checkInitialized();
                Logger logger = ((MeasurementService) timedTracker.service).logger;
                MeasurementService.requireInitialized(logger);
                logger.verboseLogger.logMessage("Starting upload from DelayedRunnable");
                timedTracker.timestamp.upload();
                return;
        }
    }
}
