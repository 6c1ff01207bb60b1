package au.gov.welsarix.elvinor.myo.events;

import au.gov.welsarix.elvinor.common.events.Event;
import au.gov.welsarix.elvinor.common.utils.EventBusHelper;

/**
 * Base for myo events. removeSticky clears this exact instance from the shared bus's sticky store.
 */
public abstract class AbstractMyoEvent extends Event {

    @Override
    public void removeSticky() {
        EventBusHelper.getInstance().getEventBus().removeStickyEvent(this);
    }
}
