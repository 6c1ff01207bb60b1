/*
 * Fetches the deferred deep link once, counting each attempt in preferences. After five attempts
 * it stops for good by marking the link as retrieved.
 */
package measurement;

public final class DeferredDeepLinkRunnable implements Runnable {
    public final EventComponent owner;

    public DeferredDeepLinkRunnable(EventComponent owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        MeasurementComponent component = this.owner;
        // Must run on the scheduler's thread, since it reads and writes the attempt counters.
        component.checkThread();
        if (!component.runtime.getPreferences().deferredDeepLinkRetrieved.get()) {
            long attempts = component.runtime.getPreferences().deferredDeepLinkAttempts.get();
            // The counter is stored before the fetch, so a run that fails still uses up one
            // attempt.
            component.runtime.getPreferences().deferredDeepLinkAttempts.set(attempts + 1);
            component.runtime.getConfig();
            // Uses the count read before the increment: runs that read 0 to 4 fetch, so there are
            // five tries, and the run that reads 5 gives up and sets the flag.
            if (attempts >= 5) {
                component.runtime.getLog().warning().log("Permanently failed to retrieve Deferred Deep Link. Reached maximum retries.");
                component.runtime.getPreferences().deferredDeepLinkRetrieved.set(true);
                return;
            }
            component.runtime.retrieveDeferredDeepLink();
            return;
        }
        component.runtime.getLog().debug().log("Deferred Deep Link already retrieved. Not fetching again.");
    }
}
