/*
 * Links a service component to the controller that created it and hands the controller's service
 * to the superclass.
 */
package app.measurement;

public abstract class BaseAppComponent extends ServiceComponent {
    public final MeasurementController host;

    public BaseAppComponent(MeasurementController controller) {
        super(controller.service);
        this.host = controller;
    }
}
