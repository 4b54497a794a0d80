/*
 * Runs one data-store query for a package, event name and value, and returns the query's result
 * from call. Each branch readies the controller and asserts that the store is initialized before
 * it queries. Kinds 0 and 1 call queryEntries; kind 2 and any other kind call
 * queryConditionalEntries.
 */
package app.measurement;

import java.util.concurrent.Callable;

public final class StorageCallable implements Callable {
    public final int kind;
    public final ServiceBinder owner;
    public final String packageName;
    public final String eventName;
    public final String value;

    /**
     * Kind is the last constructor argument, but it is the first field assigned.
     */
    public StorageCallable(ServiceBinder owner, String packageName, String eventName, String value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.packageName = packageName;
        this.eventName = eventName;
        this.value = value;
    }

    @Override
    public final Object call() {
        // Every branch returns, so no kind falls through into another.
        switch (kind) {
            case 0: {
                ServiceBinder binder = this.owner;
                binder.controller.ensureReady();
                DataStore store = binder.controller.store;
                MeasurementController.assertInitialized(store);
                return store.queryEntries(packageName, eventName, value);
            }
            case 1: {
                ServiceBinder binder = this.owner;
                binder.controller.ensureReady();
                DataStore store = binder.controller.store;
                MeasurementController.assertInitialized(store);
                return store.queryEntries(packageName, eventName, value);
            }
            case 2: {
                ServiceBinder binder = this.owner;
                binder.controller.ensureReady();
                DataStore store = binder.controller.store;
                MeasurementController.assertInitialized(store);
                return store.queryConditionalEntries(packageName, eventName, value);
            }
            default: {
                ServiceBinder binder = this.owner;
                binder.controller.ensureReady();
                DataStore store = binder.controller.store;
                MeasurementController.assertInitialized(store);
                return store.queryConditionalEntries(packageName, eventName, value);
            }
        }
    }
}
