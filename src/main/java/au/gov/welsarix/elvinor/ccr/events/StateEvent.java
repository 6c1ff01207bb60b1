/*
 * Turns a state name into the State enum inside the constructor. Because of that, send with a null
 * name or a name that matches no constant throws before anything is posted.
 */
package au.gov.welsarix.elvinor.ccr.events;

import au.gov.welsarix.elvinor.ccr.model.State;

public class StateEvent extends AbstractCcrEvent {
    private State afterState;

    private StateEvent(String afterState) {
        this.afterState = State.valueOf(afterState);
    }

    public State getAfterState() {
        return afterState;
    }

    public static void send(String afterState) {
        new StateEvent(afterState).postSticky();
    }
}
