package au.gov.welsarix.elvinor.rei.events;

import au.gov.welsarix.elvinor.common.events.Event;

/**
 * Event for the data loss warning.
 */
public class DataLossWarningEvent extends Event {

    /**
     * No payload; the event type alone is the signal.
     */
    public DataLossWarningEvent() {
        super();
    }

}
