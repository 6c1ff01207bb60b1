/*
 * Base for the PRAO events; removeSticky clears this exact instance from the shared event bus's
 * sticky store.
 */
package au.gov.welsarix.elvinor.prao.events;

import au.gov.welsarix.elvinor.common.events.Event;

import app.common.core.lib.base.events.EventBusHolder;

public class AbstractPraoEvent extends Event {

    @Override
    public void removeSticky() {
        EventBusHolder.getInstance().getEventBus().removeStickyEvent(this);
    }
}
