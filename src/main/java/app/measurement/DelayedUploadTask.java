/*
 * Follow-up to a pause, posted by ActivityLifecycleTask with a two-second delay. When it fires, it
 * moves the work to the worker queue by posting a CallbackRunnable built from this task and code
 * 2.
 */
package app.measurement;

import callback.CallbackRunnable;
import lifecycle.ServiceContext;

public final class DelayedUploadTask implements Runnable {
    public final ServiceContext state;
    public final long timestamp;
    public final long duration;

    public DelayedUploadTask(ServiceContext serviceContext, long j10, long j11) {
        this.state = serviceContext;
        this.timestamp = j10;
        this.duration = j11;
    }

    @Override
    public final void run() {
        MeasurementService measurementService = (MeasurementService) ((WorkerComponent) this.state.component).service;
        TaskExecutor taskExecutor = measurementService.taskExecutor;
        MeasurementService.requireInitialized(taskExecutor);
        taskExecutor.postToWorker(new CallbackRunnable(this, 2));
    }
}
