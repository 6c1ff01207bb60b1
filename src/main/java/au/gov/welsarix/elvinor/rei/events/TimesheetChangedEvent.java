package au.gov.welsarix.elvinor.rei.events;

import au.gov.welsarix.elvinor.common.events.Event;

/**
 * Timesheet changed event
 */
public class TimesheetChangedEvent extends Event {

    /**
     * constructor of TimesheetChangedEvent
     */
    public TimesheetChangedEvent() {
        // No payload; the event type alone is the signal.
        super();
    }
}
