/*
 * Sticky event carrying a State parsed from its name.
 */
package au.gov.welsarix.elvinor.aci.events;

import au.gov.welsarix.elvinor.aci.model.State;

public class StateEvent extends AbstractAciEvent {
    private State afterState;

    private StateEvent(String afterState) {
        // State.valueOf needs the exact constant name, case included. Any other string throws
        // IllegalArgumentException and null throws NullPointerException, both inside send, so no
        // event is posted.
        this.afterState = State.valueOf(afterState);
    }

    public static void send(String afterState) {
        new StateEvent(afterState).postSticky();
    }

    public State getAfterState() {
        return afterState;
    }
}
