/*
 * Flushes the runtime queue, but only when the queue's check passes for the key captured at
 * construction.
 */
package measurement;

public final class CheckAndFlushRunnable implements Runnable {
    public final EventComponent owner;
    public final String key;

    public CheckAndFlushRunnable(EventComponent owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final void run() {
        MeasurementComponent component = this.owner;
        String key = this.key;
        if (component.runtime.getQueue().check(key)) {
            component.runtime.getQueue().flush();
        }
    }
}
