package au.gov.welsarix.elvinor.aci.events;

import au.gov.welsarix.elvinor.common.events.Event;

import app.common.core.lib.base.events.EventBusHolder;

/**
 * Base class for ACI bus events. removeSticky clears this exact instance from the bus.
 */
public class AbstractAciEvent extends Event {

    /**
     * Remove this sticky event from the event bus.
     */
    @Override
    public void removeSticky() {
        EventBusHolder.getInstance().getEventBus().removeStickyEvent(this);
    }
}
