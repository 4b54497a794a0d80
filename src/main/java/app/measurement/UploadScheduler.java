/*
 * Cancels scheduled uploads through the alarm service and, from API 24, the job scheduler. It also
 * lazily builds the broadcast intent, job id and in-process delayed task these use. resetSchedule
 * runs inside ManagedComponent.initialize and cancels the alarm and the job. cancelUpload requires
 * initialization, logs, and also cancels the delayed task.
 */
package app.measurement;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public final class UploadScheduler extends ManagedComponent {
    public final AlarmManager alarmManager;
    public Integer jobId;
    public ScheduledTask uploadHandler;

    public UploadScheduler(MeasurementController controller) {
        super(controller);
        // The alarm manager may be null, and each use below checks for that.
        this.alarmManager = (AlarmManager) ((MeasurementService) this.service).context.getSystemService("alarm");
    }

    @Override // app.measurement.ManagedComponent
    public final void resetSchedule() {
        AlarmManager alarmManager = this.alarmManager;
        if (alarmManager != null) {
            alarmManager.cancel(getAlarmIntent());
        }
        // Below API 24 only the alarm is cancelled.
        if (Build.VERSION.SDK_INT >= 24) {
            JobScheduler jobScheduler = (JobScheduler) ((MeasurementService) this.service).context.getSystemService("jobscheduler");
            if (jobScheduler != null) {
                jobScheduler.cancel(getJobId());
            }
        }
    }

    public final void cancelUpload() {
        checkInitialized();
        MeasurementService measurementService = (MeasurementService) this.service;
        Logger logger = measurementService.logger;
        MeasurementService.requireInitialized(logger);
        logger.verboseLogger.log("Unscheduling upload");
        AlarmManager alarmManager = this.alarmManager;
        if (alarmManager != null) {
            alarmManager.cancel(getAlarmIntent());
        }
        // Unlike resetSchedule, this also cancels the delayed handler task, and creates that task
        // first if it doesn't exist yet.
        getUploadHandler().cancel();
        if (Build.VERSION.SDK_INT >= 24) {
            JobScheduler jobScheduler = (JobScheduler) measurementService.context.getSystemService("jobscheduler");
            if (jobScheduler != null) {
                jobScheduler.cancel(getJobId());
            }
        }
    }

    public final int getJobId() {
        if (this.jobId == null) {
            // The id is the hash of "measurement" followed by the package name. It is cached so
            // every cancel uses the same value.
            this.jobId = "measurement".concat(String.valueOf(((MeasurementService) this.service).context.getPackageName())).hashCode();
        }
        return this.jobId.intValue();
    }

    public final PendingIntent getAlarmIntent() {
        Context context = ((MeasurementService) this.service).context;
        Intent intent = new Intent().setClassName(context, "com.google.android.gms.measurement.AppMeasurementReceiver");
        intent.setAction("com.google.android.gms.measurement.UPLOAD");
        // The request code, class and action are fixed, so each call yields a PendingIntent that
        // matches the same identity for AlarmManager.cancel.
        return PendingIntent.getBroadcast(context, 0, intent, com.google.android.gms.internal.measurement.E_2.a);
    }

    public final DelayedTask getUploadHandler() {
        if (this.uploadHandler == null) {
            // Created lazily with the host controller's service and kind 1, and reused for later
            // cancels.
            this.uploadHandler = new ScheduledTask(this, this.host.service, 1);
        }
        return this.uploadHandler;
    }
}
