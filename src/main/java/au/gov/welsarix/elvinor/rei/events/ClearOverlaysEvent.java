/*
 * Event with no payload; its type alone is the signal.
 */
package au.gov.welsarix.elvinor.rei.events;

import au.gov.welsarix.elvinor.common.events.Event;

public class ClearOverlaysEvent extends Event {

    public ClearOverlaysEvent() {
        super();
    }

}
