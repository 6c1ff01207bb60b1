/*
 * Base class whose methods hand this event to the shared bus from EventBusHolder, to post it, to
 * post it sticky, or to remove the sticky copy.
 */
package au.gov.welsarix.elvinor.common.events;

import app.common.core.lib.base.events.EventBusHolder;
import app.base.common.framework.events.model.BaseEvent;

/**
 * Base event that posts itself on the event bus.
 */
public class Event extends BaseEvent {
    public void post() {
        EventBusHolder.getInstance().getEventBus().post(this);
    }

    public void postSticky() {
        EventBusHolder.getInstance().getEventBus().postSticky(this);
    }

    public void removeSticky() {
        EventBusHolder.getInstance().getEventBus().removeStickyEvent(this);
    }
}
