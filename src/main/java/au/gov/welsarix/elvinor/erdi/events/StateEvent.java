/*
 * Turns a state name into a State with State.valueOf, so send throws IllegalArgumentException for
 * a name matching no constant, before anything is posted sticky.
 */
package au.gov.welsarix.elvinor.erdi.events;

import au.gov.welsarix.elvinor.erdi.model.State;

public class StateEvent extends AbstractErdiEvent {
    private State afterState;

    private StateEvent(String afterState) {
        this.afterState = State.valueOf(afterState);
    }

    public static void send(String afterState){
        new StateEvent(afterState).postSticky();
    }

    public State getAfterState() {
        return afterState;
    }
}
