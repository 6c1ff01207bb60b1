/*
 * Event carrying one boolean, fixed at construction, which isAccepted reports back to whoever
 * handles the event.
 */
package au.gov.welsarix.elvinor.res.events;

import au.gov.welsarix.elvinor.common.events.Event;

public class IAcceptDeclarationEvent extends Event {
    private final boolean accepted;

    public IAcceptDeclarationEvent(boolean accepted) {
        this.accepted = accepted;
    }

    public boolean isAccepted() {
        return accepted;
    }
}
