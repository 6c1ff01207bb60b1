/*
 * Posts a BackgroundTransitionRunnable to the service's scheduler, handing it this object so it
 * can read owner, startTime and endTime.
 */
package measurement;

public final class PostBackgroundRunnable implements Runnable {
    public final BackgroundTracker owner;
    public final long startTime;
    public final long endTime;

    public PostBackgroundRunnable(BackgroundTracker owner, long startTime, long endTime) {
        this.owner = owner;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void run() {
        this.owner.service.runtime.getScheduler().post(new BackgroundTransitionRunnable(this));
    }
}
