/*
 * An event holding one State, fixed at construction and returned unchanged by getState; nothing
 * checks it for null.
 */
package au.gov.welsarix.elvinor.inc.events;

import au.gov.welsarix.elvinor.common.events.Event;
import au.gov.welsarix.elvinor.inc.model.State;

public class StateChangedEvent extends Event {

    private final State state;

    public StateChangedEvent(final State state) {
        this.state = state;
    }

    public State getState() {
        return state;
    }
}
