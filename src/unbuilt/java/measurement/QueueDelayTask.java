/*
 * A delayed task that logs a warning through the owning proxy's runtime once its delay elapses.
 */
package measurement;

public final class QueueDelayTask extends DelayedTask {
    public final RemoteServiceProxy owner;

    public QueueDelayTask(RemoteServiceProxy owner, RuntimeContext context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public final void onDelayElapsed() {
        this.owner.runtime.getLog().warning().log("Tasks have been queued for a long time");
    }
}
