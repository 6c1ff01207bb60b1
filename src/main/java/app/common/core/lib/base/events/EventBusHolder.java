package app.common.core.lib.base.events;

import de.greenrobot.event.EventBus;

/**
 * Gives the one event bus the app posts on: EventBus's default instance.
 */
public final class EventBusHolder {
    private static final EventBusHolder instance = new EventBusHolder();

    private EventBusHolder() {
    }

    public static EventBusHolder getInstance() {
        return instance;
    }

    public EventBus getEventBus() {
        return EventBus.getDefault();
    }
}
