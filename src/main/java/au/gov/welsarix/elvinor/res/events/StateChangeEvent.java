/*
 * Event carrying one State value, stored in a final field at construction and returned by
 * getState.
 */
package au.gov.welsarix.elvinor.res.events;

import au.gov.welsarix.elvinor.common.events.Event;
import au.gov.welsarix.elvinor.res.State;

public class StateChangeEvent extends Event {
    private final State state;

    public StateChangeEvent(State state) {
        this.state = state;
    }

    public State getState() {
        return state;
    }
}
