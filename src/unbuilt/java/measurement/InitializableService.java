/*
 * Base for components that must be initialized once: the runtime is told when one is created and
 * again when it is initialized. Callers use checkInitialized to guard work before initialization.
 */
package measurement;

public abstract class InitializableService extends ServiceBase {
    public boolean initialized;

    public abstract boolean onInitializeCheck();

    public InitializableService(MeasurementRuntime runtime) {
        super(runtime);
        // Counts this component with the runtime as soon as it is constructed.
        this.runtime.onComponentCreated();
    }

    public final void checkInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final boolean isInitialized() {
        return this.initialized;
    }

    public final void initialize() {
        // A second call throws instead of re-running, and that includes a call after
        // initializeOnce.
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        } else if (!onInitializeCheck()) {
            this.runtime.onComponentInitialized();
            this.initialized = true;
        }
    }

    /**
     * Runs the onInitialize hook unconditionally before notifying the runtime and setting the
     * flag; if the hook throws, the component stays uninitialized.
     */
    public final void initializeOnce() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        onInitialize();
        this.runtime.onComponentInitialized();
        this.initialized = true;
    }

    public void onInitialize() {
    }
}
