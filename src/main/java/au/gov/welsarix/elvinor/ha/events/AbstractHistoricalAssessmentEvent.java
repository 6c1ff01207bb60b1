/*
 * Base type for the historical assessment events; removeSticky drops this exact instance from the
 * shared event bus's sticky events.
 */
package au.gov.welsarix.elvinor.ha.events;

import au.gov.welsarix.elvinor.common.events.Event;

import app.common.core.lib.base.events.EventBusHolder;

public class AbstractHistoricalAssessmentEvent  extends Event {

    @Override
    public void removeSticky() {
        EventBusHolder.getInstance().getEventBus().removeStickyEvent(this);
    }
}
