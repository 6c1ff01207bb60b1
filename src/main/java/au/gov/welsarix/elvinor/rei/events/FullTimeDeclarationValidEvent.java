/*
 * Payload-free event; receivers react to the event type alone.
 */
package au.gov.welsarix.elvinor.rei.events;

import au.gov.welsarix.elvinor.common.events.Event;

public class FullTimeDeclarationValidEvent extends Event {

    public FullTimeDeclarationValidEvent() {
        super();
    }

}
