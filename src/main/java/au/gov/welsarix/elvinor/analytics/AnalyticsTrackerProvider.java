package au.gov.welsarix.elvinor.analytics;

/**
 * Hands out the app's {@link AnalyticsTracker}.
 */
public class AnalyticsTrackerProvider {
    public static AnalyticsTracker getTracker() {
        return AnalyticsTracker.getInstance();
    }
}
