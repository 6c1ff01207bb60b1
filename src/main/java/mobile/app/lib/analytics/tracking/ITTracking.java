package mobile.app.lib.analytics.tracking;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

/**
 * Stand-in for the analytics submission tracker: records the tracked submission in the log only.
 */
public final class ITTracking {

    private ITTracking() {
    }

    public static void sendSubmissionTrack(String service, String category, String label) {
        Logger.tag("ITTracking").debug("submission: " + service + " " + category + " " + label);
    }
}
