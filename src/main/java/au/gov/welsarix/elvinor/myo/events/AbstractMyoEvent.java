/*
 * Base for the myo events; removeSticky clears this exact event from the shared event bus's sticky
 * store.
 */
package au.gov.welsarix.elvinor.myo.events;

import au.gov.welsarix.elvinor.common.events.Event;
import app.common.core.lib.base.events.EventBusHolder;

public abstract class AbstractMyoEvent extends Event {

    @Override
    public void removeSticky() {
        EventBusHolder.getInstance().getEventBus().removeStickyEvent(this);
    }
}
