/*
 * Runs TimedEventTracker.track later with the owner, event name and timestamp captured at
 * construction.
 */
package measurement;

public final class DelayedCallRunnable implements Runnable {
    public final TimedEventTracker owner;
    public final String eventName;
    public final long timestamp;

    public DelayedCallRunnable(TimedEventTracker owner, String eventName, long timestamp) {
        this.owner = owner;
        this.eventName = eventName;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        TimedEventTracker.track(this.owner, this.eventName, this.timestamp);
    }
}
