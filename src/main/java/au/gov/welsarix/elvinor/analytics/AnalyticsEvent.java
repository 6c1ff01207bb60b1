package au.gov.welsarix.elvinor.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * An analytics event (category, action, label, value) for {@link AnalyticsTracker#send(Map)}.
 */
public class AnalyticsEvent {
    private final Map<String, String> event = new HashMap<>();

    public AnalyticsEvent setCategory(String category) {
        event.put("category", category);
        return this;
    }

    public AnalyticsEvent setAction(String action) {
        event.put("action", action);
        return this;
    }

    public AnalyticsEvent setLabel(String label) {
        event.put("label", label);
        return this;
    }

    public AnalyticsEvent setValue(Object value) {
        event.put("value", String.valueOf(value));
        return this;
    }

    public Map<String, String> build() {
        return new HashMap<>(event);
    }
}
