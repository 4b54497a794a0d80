/*
 * Tracks how long ad units stay exposed and reports the durations as measurement events. Begin and
 * end requests are checked on the caller's thread and passed to the task executor as ExposureTask
 * jobs in mode 0 or 1. activeAdUnitTimes holds each active unit's start time, and lastUpdateTime
 * holds the start of the aggregate interval. flushExposures reads both, sends one event per active
 * unit and one aggregate event, then resets both to the flush time. Both logging methods drop
 * exposures shorter than 1000 ms and exposures with no current activity.
 */
package app.measurement;

import android.os.Bundle;

import app.collection.IndexedKeySet;
import app.collection.IndexedMap;

public final class AdExposureTracker extends ServiceBase {
    /**
     * Start of the aggregate exposure interval; flushExposures subtracts it from the flush time,
     * and resetExposureStartTimes moves it forward only while at least one ad unit is active.
     */
    public long lastUpdateTime;
    public final IndexedMap adUnitStartTimes = new IndexedMap(0, 0);
    /**
     * Maps each active ad unit id to the time its current interval began; the flush and reset
     * methods overwrite these values but never add or remove keys.
     */
    public final IndexedMap activeAdUnitTimes = new IndexedMap(0, 0);

    public AdExposureTracker(MeasurementService measurementService) {
        super(measurementService);
    }

    /**
     * Rejects a null or empty id with an error log and queues nothing; otherwise queues the mode 0
     * task, so this method never touches the maps directly.
     */
    public final void beginAdExposure(long j, String str) {
        MeasurementService measurementService = (MeasurementService) this.service;
        if (str == null || str.length() == 0) {
            Logger logger = measurementService.logger;
            MeasurementService.checkInitialized(logger);
            logger.error.log("Ad unit id must be a non-empty string");
            return;
        }
        TaskExecutor taskExecutor = measurementService.taskExecutor;
        MeasurementService.checkInitialized(taskExecutor);
        taskExecutor.enqueue(new ExposureTask(this, str, j, 0));
    }

    /**
     * Uses the same validation as beginAdExposure but queues the task in mode 1.
     */
    public final void endAdExposure(long j, String str) {
        MeasurementService measurementService = (MeasurementService) this.service;
        if (str == null || str.length() == 0) {
            Logger logger = measurementService.logger;
            MeasurementService.checkInitialized(logger);
            logger.error.log("Ad unit id must be a non-empty string");
            return;
        }
        TaskExecutor taskExecutor = measurementService.taskExecutor;
        MeasurementService.checkInitialized(taskExecutor);
        taskExecutor.enqueue(new ExposureTask(this, str, j, 1));
    }

    public final void flushExposures(long j) {
        SessionManager sessionManager = ((MeasurementService) this.service).sessionManager;
        MeasurementService.checkActive(sessionManager);
        ActivityInfo activity = sessionManager.getActivity(false);
        IndexedMap activeTimes = this.activeAdUnitTimes;
        // Each unit's duration is the flush time minus that unit's start; for example, a unit
        // started at 2000 and flushed at 5500 reports 3500 ms.
        for (String str : (Iterable<String>) (IndexedKeySet) activeTimes.keySet()) {
            logAdUnitExposure(str, j - ((Long) activeTimes.getOrDefault(str, null)).longValue(), activity);
        }
        // The aggregate event is sent only when some unit is active, and it is measured from
        // lastUpdateTime rather than from any single unit's start.
        if (!activeTimes.isEmpty()) {
            logAdExposure(j - this.lastUpdateTime, activity);
        }
        // Resetting after logging makes the next flush count only the time after j, so no span is
        // reported twice.
        resetExposureStartTimes(j);
    }

    public final void logAdExposure(long j, ActivityInfo activityInfo) {
        MeasurementService measurementService = (MeasurementService) this.service;
        if (activityInfo == null) {
            Logger logger = measurementService.logger;
            MeasurementService.checkInitialized(logger);
            logger.debug.log("Not logging ad exposure. No active activity");
            return;
        }
        // Durations from 0 to 999 ms are dropped with a debug log, and so is any negative span
        // caused by out-of-order times.
        if (j < 1000) {
            Logger logger2 = measurementService.logger;
            MeasurementService.checkInitialized(logger2);
            logger2.debug.logValue("Not logging ad exposure. Less than 1000 ms. exposure", Long.valueOf(j));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putLong("_xt", j);
        BundleUtils.addActivityParams(activityInfo, bundle, true);
        EventLogger eventLogger = measurementService.eventLogger;
        MeasurementService.checkActive(eventLogger);
        eventLogger.logEvent("am", "_xa", bundle);
    }

    public final void logAdUnitExposure(String str, long j, ActivityInfo activityInfo) {
        MeasurementService measurementService = (MeasurementService) this.service;
        if (activityInfo == null) {
            Logger logger = measurementService.logger;
            MeasurementService.checkInitialized(logger);
            logger.debug.log("Not logging ad unit exposure. No active activity");
            return;
        }
        if (j < 1000) {
            Logger logger2 = measurementService.logger;
            MeasurementService.checkInitialized(logger2);
            logger2.debug.logValue("Not logging ad unit exposure. Less than 1000 ms. exposure", Long.valueOf(j));
            return;
        }
        Bundle bundle = new Bundle();
        // Runs the same checks and builds the same bundle as logAdExposure, adds the unit id under
        // "_ai", and sends the event as "_xu" instead of "_xa".
        bundle.putString("_ai", str);
        bundle.putLong("_xt", j);
        BundleUtils.addActivityParams(activityInfo, bundle, true);
        EventLogger eventLogger = measurementService.eventLogger;
        MeasurementService.checkActive(eventLogger);
        eventLogger.logEvent("am", "_xu", bundle);
    }

    public final void resetExposureStartTimes(long j) {
        IndexedMap activeTimes = this.activeAdUnitTimes;
        for (String str : (Iterable<String>) (IndexedKeySet) activeTimes.keySet()) {
            activeTimes.put(str, Long.valueOf(j));
        }
        // lastUpdateTime moves only when at least one unit is active; with an empty map this call
        // changes nothing.
        if (!activeTimes.isEmpty()) {
            this.lastUpdateTime = j;
        }
    }
}
