package au.gov.welsarix.elvinor.analytics;

import java.util.Map;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

/**
 * The app's analytics tracker. Plain: no analytics service is present, so events are only logged.
 */
public class AnalyticsTracker {
    private static final AnalyticsTracker instance = new AnalyticsTracker();

    public static AnalyticsTracker getInstance() {
        return instance;
    }

    public void trackEvent(Map<String, String> event) {
        Logger.tag("AnalyticsTracker").debug("trackEvent %s", event);
    }

    public void send(Map<String, String> event) {
        trackEvent(event);
    }
}
