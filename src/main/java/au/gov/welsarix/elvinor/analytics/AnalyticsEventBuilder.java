package au.gov.welsarix.elvinor.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds an analytics event (category, action, label) for {@link AnalyticsTracker#trackEvent(Map)}.
 */
public class AnalyticsEventBuilder {
    private final Map<String, String> event = new HashMap<>();

    public AnalyticsEventBuilder setCategory(String category) {
        event.put("category", category);
        return this;
    }

    public AnalyticsEventBuilder setAction(String action) {
        event.put("action", action);
        return this;
    }

    public AnalyticsEventBuilder setLabel(String label) {
        event.put("label", label);
        return this;
    }

    public Map<String, String> build() {
        return new HashMap<>(event);
    }
}
