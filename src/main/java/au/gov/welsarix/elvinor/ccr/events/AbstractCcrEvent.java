/*
 * Base class for the events in this package; removeSticky drops this exact instance from the
 * shared event bus.
 */
package au.gov.welsarix.elvinor.ccr.events;

import au.gov.welsarix.elvinor.common.events.Event;

import app.common.core.lib.base.events.EventBusHolder;

public class AbstractCcrEvent extends Event {
    @Override
    public void removeSticky() {
        EventBusHolder.getInstance().getEventBus().removeStickyEvent(this);
    }
}
