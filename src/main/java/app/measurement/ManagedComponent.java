/*
 * Gives controller components a one-time initialization step and updates counts on the host for
 * each construction and each successful initialization.
 */
package app.measurement;

public abstract class ManagedComponent extends BaseAppComponent {
    public boolean initialized;

    public ManagedComponent(MeasurementController controller) {
        super(controller);
        controller.componentCount++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // The subclass reset runs before the flag is set. If it throws, the component stays
        // uninitialized and initialize can be called again.
        resetSchedule();
        this.host.initializedCount++;
        this.initialized = true;
    }

    public abstract void resetSchedule();
}
