/*
 * Handles the switch to the background on the service's thread: it marks the app as backgrounded,
 * commits the timer when config is disabled, and logs an "_ab" event with an empty bundle. It
 * takes its times and tracker from the PostBackgroundRunnable that posted it.
 */
package measurement;

import android.os.Bundle;

public final class BackgroundTransitionRunnable implements Runnable {
    public final PostBackgroundRunnable source;

    public BackgroundTransitionRunnable(PostBackgroundRunnable postBackgroundRunnable) {
        this.source = postBackgroundRunnable;
    }

    @Override
    public final void run() {
        PostBackgroundRunnable postBackgroundRunnable = this.source;
        BackgroundTracker tracker = postBackgroundRunnable.owner;
        long startTime = postBackgroundRunnable.startTime;
        long endTime = postBackgroundRunnable.endTime;
        // Throws if not on the scheduler's thread; everything below touches shared preferences and
        // the timer.
        tracker.service.checkThread();
        tracker.service.runtime.getLog().debug().log("Application going to the background");
        // Set before the event is logged, so the backgrounded flag is already saved when "_ab" is
        // recorded.
        tracker.service.runtime.getPreferences().backgrounded.set(true);
        Bundle bundle = new Bundle();
        // The timer is recorded and committed at endTime only when the config check reports
        // disabled.
        if (!tracker.service.runtime.getConfig().isEnabled()) {
            tracker.service.timer.record(endTime);
            tracker.service.timer.commit(false, false, endTime);
        }
        // The event is stamped with startTime while the timer uses endTime; the bundle stays
        // empty.
        tracker.service.runtime.getEventLogger().logEvent("auto", "_ab", startTime, bundle);
    }
}
