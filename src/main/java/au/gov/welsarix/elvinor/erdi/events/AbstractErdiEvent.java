/*
 * Base event that overrides removeSticky to drop this exact instance from the shared event bus's
 * sticky events.
 */
package au.gov.welsarix.elvinor.erdi.events;

import au.gov.welsarix.elvinor.common.events.Event;

import app.common.core.lib.base.events.EventBusHolder;

public class AbstractErdiEvent extends Event {
    @Override
    public void removeSticky() {
        EventBusHolder.getInstance().getEventBus().removeStickyEvent(this);
    }
}
