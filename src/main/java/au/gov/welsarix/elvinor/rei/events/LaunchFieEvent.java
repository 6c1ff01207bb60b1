package au.gov.welsarix.elvinor.rei.events;

import au.gov.welsarix.elvinor.common.events.Event;

/**
 * event for the activity to launch the FIE activity.
 */
public class LaunchFieEvent extends Event {

    /**
     * constructor of LaunchFieEvent
     */
    public LaunchFieEvent() {
        // No payload; the event type alone is the signal.
        super();
    }

}
