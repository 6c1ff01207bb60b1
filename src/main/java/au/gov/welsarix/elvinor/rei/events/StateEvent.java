package au.gov.welsarix.elvinor.rei.events;

import au.gov.welsarix.elvinor.common.events.Event;
import au.gov.welsarix.elvinor.rei.model.State;

/**
 * The StateEvent class event is fired when the state of the view model changes.
 */
public class StateEvent extends Event {

    public State state;

    /**
     * Constructor for the StateEvent class
     *
     * @param code the code from the javascript routine that needs to be converted to a state
     */
    public StateEvent(int code) {
        // The script code is turned into a State through State.fromCode.
        state = State.fromCode(code);
    }

    /**
     * Get the  new state for the  View Model.
     *
     * @return the new state of the view Model.
     */
    public State getState() {
        return this.state;
    }

}
