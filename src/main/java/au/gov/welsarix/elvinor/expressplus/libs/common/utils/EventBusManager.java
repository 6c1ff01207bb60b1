package au.gov.welsarix.elvinor.expressplus.libs.common.utils;

import app.common.core.lib.base.events.EventBusHolder;

import de.greenrobot.event.EventBus;

/**
 * Gives the screens the app's one event bus, the one its events post on.
 */
public final class EventBusManager {
    private static final EventBusManager INSTANCE = new EventBusManager();

    public static EventBusManager getInstance() {
        return INSTANCE;
    }

    public EventBus getEventBus() {
        return EventBusHolder.getInstance().getEventBus();
    }

    public EventBus getBus() {
        return getEventBus();
    }
}
