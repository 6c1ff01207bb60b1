package au.gov.welsarix.elvinor.rei.events;

import au.gov.welsarix.elvinor.common.events.Event;

/**
 * Event to start a refresh of state.
 */
public class RefreshStateEvent extends Event {

    /**
     * constructor of RefreshStateEvent
     */
    public RefreshStateEvent() {
        // No payload; the event type alone is the signal.
        super();
    }

}
