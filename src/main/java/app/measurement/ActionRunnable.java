/*
 * Runs one app-info update on the controller, with the action picked by kind. Every branch first
 * calls ensureReady on the owner's controller. Kind 0 passes the task to handleAppInfo, kind 1
 * resets it, kind 2 stores parsed consent, and any other kind removes it. Kinds 1 and 2 also check
 * that they run on the worker thread and that the controller is running before they touch state.
 */
package app.measurement;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final ServiceBinder owner;
    public final AppInfo task;

    public ActionRunnable(ServiceBinder owner, AppInfo task, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        // Kind is final, so an instance carries out the same single action each time it runs.
        switch (kind) {
            case 0: {
                ServiceBinder binder = this.owner;
                binder.controller.ensureReady();
                binder.controller.handleAppInfo(this.task);
                return;
            }
            case 1: {
                ServiceBinder binder = this.owner;
                binder.controller.ensureReady();
                MeasurementController controller = binder.controller;
                controller.worker().checkOnWorkerThread();
                controller.checkRunning();
                AppInfo appInfo = this.task;
                r2.m_2.c(appInfo.packageName);
                controller.resetAppInfo(appInfo);
                return;
            }
            case 2: {
                ServiceBinder binder = this.owner;
                binder.controller.ensureReady();
                MeasurementController controller = binder.controller;
                controller.worker().checkOnWorkerThread();
                controller.checkRunning();
                AppInfo appInfo = this.task;
                r2.m_2.c(appInfo.packageName);
                ConsentState consent = ConsentState.parse(appInfo.consentSettings);
                String packageName = appInfo.packageName;
                // The old consent is read before the new one is stored, because the comparison
                // below needs it.
                ConsentState previous = controller.getConsentState(packageName);
                controller.getLogger().verboseLogger.logValues(packageName, consent, "Setting consent, package, consent");
                controller.storeConsentState(packageName, consent);
                // The comparison covers only the consent types present in the new settings. If
                // none of them changed, handleAppInfo is not called again.
                if (consent.differsFrom(previous, (ConsentType[]) consent.settings.keySet().toArray(new ConsentType[0]))) {
                    controller.handleAppInfo(appInfo);
                    return;
                }
                return;
            }
            default: {
                ServiceBinder binder = this.owner;
                binder.controller.ensureReady();
                binder.controller.removeAppInfo(this.task);
                return;
            }
        }
    }
}
