/*
 * Carries one State value as an Event, fixed at construction and returned by getState.
 */
package au.gov.welsarix.elvinor.fie.events;

import au.gov.welsarix.elvinor.common.events.Event;
import au.gov.welsarix.elvinor.fie.model.State;

public class StateChangeEvent extends Event {

    private final State state;

    public StateChangeEvent(State state) {
        this.state = state;
    }

    public State getState() {
        return state;
    }
}
