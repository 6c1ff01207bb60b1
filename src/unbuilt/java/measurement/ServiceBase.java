/*
 * Base measurement component bound to a runtime, with thread checks delegated to that runtime's
 * scheduler.
 */
package measurement;

public class ServiceBase extends MeasurementComponent {
    public ServiceBase(MeasurementRuntime runtime) {
        super(runtime);
        com.google.android.gms.common.internal.n_2.j(runtime);
    }

    @Override
    public final void checkThread() {
        runtime.getScheduler().checkOnThread();
    }
}
