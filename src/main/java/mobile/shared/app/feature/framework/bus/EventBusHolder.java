package mobile.shared.app.feature.framework.bus;

import de.greenrobot.event.EventBus;

/**
 * Holds the app's event bus: the default EventBus, on which activities and fragments register.
 */
public final class EventBusHolder {
    private static final EventBusHolder INSTANCE = new EventBusHolder();

    private EventBusHolder() {
    }

    public static EventBusHolder getInstance() {
        return INSTANCE;
    }

    public EventBus getEventBus() {
        return EventBus.getDefault();
    }
}
