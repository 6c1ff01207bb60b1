package au.gov.welsarix.elvinor.common.utils;

import app.common.core.lib.base.events.EventBusHolder;
import de.greenrobot.event.EventBus;

/**
 * Gives the app's event bus to the classes that post on it.
 */
public final class EventUtils {
    private static final EventUtils instance = new EventUtils();

    private EventUtils() {
    }

    public static EventUtils getInstance() {
        return instance;
    }

    public EventBus getEventBus() {
        return EventBusHolder.getInstance().getEventBus();
    }
}
