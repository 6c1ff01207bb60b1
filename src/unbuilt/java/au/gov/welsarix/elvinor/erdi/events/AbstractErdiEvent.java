package au.gov.welsarix.elvinor.erdi.events;

import au.gov.welsarix.elvinor.common.events.Event;

import shared.app.base.events.bus.holder.EventBusHolder;

public class AbstractErdiEvent extends Event {
    @Override
    public void removeSticky() {
        EventBusHolder.instance().bus().removeStickyEvent(this);
    }
}
