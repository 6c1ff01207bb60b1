package au.gov.welsarix.elvinor.ha.events;

import au.gov.welsarix.elvinor.common.events.Event;

import common.app.base.di.module.events.EventBusHolder;

public class AbstractHistoricalAssessmentEvent  extends Event {

    /**
     * Clears only this instance from the shared bus's sticky events.
     */
    @Override
    public void removeSticky() {
        EventBusHolder.getInstance().getEventBus().removeStickyEvent(this);
    }
}
