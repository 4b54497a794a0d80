/*
 * Runs an activity lifecycle event on the worker thread: kind 0 handles a resume and any other
 * kind a pause, and both log the event time held in owner. A pause schedules a DelayedUploadTask
 * two seconds out and keeps it as the tracker's pendingTask. A resume removes that pending task
 * from the handler, so a resume inside the delay stops it. A resume also restarts the session
 * timer when allowed, clears the session enabled flag and refreshes the tagged delegate.
 */
package app.measurement;

import lifecycle.ServiceContext;
import library.version.TaggedDelegate;

public final class ActivityLifecycleTask implements Runnable {
    /**
     * Selects the branch in run: 0 for resume, anything else for pause.
     */
    public final int kind;
    /**
     * Event time of the resume or pause; it is logged and used both as the timer start and as the
     * pause time handed to the delayed task.
     */
    public final long owner;
    public final WorkerComponent timestamp;

    public ActivityLifecycleTask(WorkerComponent workerComponent, long j10, int i) {
        this.kind = i;
        this.timestamp = workerComponent;
        this.owner = j10;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                WorkerComponent workerComponent = this.timestamp;
                workerComponent.assertOnWorkerThread();
                workerComponent.assertOnNetworkThread();
                MeasurementService measurementService = (MeasurementService) workerComponent.service;
                Logger logger = measurementService.logger;
                MeasurementService.requireInitialized(logger);
                long j10 = this.owner;
                logger.verboseLogger.logWithValue("Activity resumed, time", Long.valueOf(j10));
                // Restart the session timer when screen reporting is on or the enabled flag is set
                boolean z = measurementService.settings.isAutomaticScreenReportingEnabled();
                if (!z) {
                    SessionState sessionState = measurementService.sessionState;
                    MeasurementService.requireReady(sessionState);
                    z = sessionState.enabledFlag.isEnabled();
                }
                // Cancelling the running timer task before setting start and end to the resume
                // time restarts measuring from zero; for example, a resume at 5000 gives startTime
                // = endTime = 5000.
                if (z) {
                    SessionTimer sessionTimer = workerComponent.timedTracker;
                    ((WorkerComponent) sessionTimer.value).assertOnWorkerThread();
                    ((SessionOrUploadTask) sessionTimer.task).cancel();
                    sessionTimer.startTime = j10;
                    sessionTimer.endTime = j10;
                }
                ServiceContext activityLifecycleTracker = workerComponent.activityLifecycleTracker;
                WorkerComponent component = (WorkerComponent) activityLifecycleTracker.component;
                component.assertOnWorkerThread();
                DelayedUploadTask pendingTask = (DelayedUploadTask) activityLifecycleTracker.pendingTask;
                // Null when no pause has been seen yet. If the task has already run, removing it
                // does nothing.
                if (pendingTask != null) {
                    component.handler.removeCallbacks(pendingTask);
                }
                SessionState sessionState2 = ((MeasurementService) component.service).sessionState;
                MeasurementService.requireReady(sessionState2);
                sessionState2.enabledFlag.setEnabled(false);
                TaggedDelegate tagged = workerComponent.tagged;
                ((WorkerComponent) tagged.value).assertOnWorkerThread();
                WorkerComponent taggedComponent = (WorkerComponent) tagged.value;
                // The refresh happens only when the service reports sessions enabled, and it uses
                // the current wall-clock time rather than the event time.
                if (((MeasurementService) taggedComponent.service).isSessionEnabled()) {
                    ((MeasurementService) taggedComponent.service).clock.getClass();
                    tagged.refresh(false, System.currentTimeMillis());
                }
                return;
            default:
                WorkerComponent workerComponent2 = this.timestamp;
                workerComponent2.assertOnWorkerThread();
                workerComponent2.assertOnNetworkThread();
                MeasurementService measurementService2 = (MeasurementService) workerComponent2.service;
                Logger logger2 = measurementService2.logger;
                MeasurementService.requireInitialized(logger2);
                long j11 = this.owner;
                logger2.verboseLogger.logWithValue("Activity paused, time", Long.valueOf(j11));
                ServiceContext activityLifecycleTracker2 = workerComponent2.activityLifecycleTracker;
                WorkerComponent component2 = (WorkerComponent) activityLifecycleTracker2.component;
                ((MeasurementService) component2.service).clock.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                // Captures the wall-clock time now and the pause time, then keeps the task as
                // pendingTask so that the resume branch can remove it from the handler.
                DelayedUploadTask delayedUploadTask = new DelayedUploadTask(activityLifecycleTracker2, currentTimeMillis, j11);
                activityLifecycleTracker2.pendingTask = delayedUploadTask;
                component2.handler.postDelayed(delayedUploadTask, 2000L);
                // The session timer task is cancelled at pause only when screen reporting is on.
                if (measurementService2.settings.isAutomaticScreenReportingEnabled()) {
                    ((SessionOrUploadTask) workerComponent2.timedTracker.task).cancel();
                }
                return;
        }
    }
}
