/*
 * Sticky event carrying the state moved to. The constructor converts the name with State.valueOf,
 * so an unknown name throws IllegalArgumentException from send and nothing is posted.
 */
package au.gov.welsarix.elvinor.prao.events;

import au.gov.welsarix.elvinor.prao.model.State;

public class StateEvent extends AbstractPraoEvent {

    private State afterState;

    private StateEvent(String afterStateName) {
        afterState = State.valueOf(afterStateName);
    }

    public static void send(String afterStateName) {
        new StateEvent(afterStateName).postSticky();
    }

    public State getAfterState() {
        return afterState;
    }
}
