/*
 * Converts a state name into a State enum value and posts the result sticky.
 */
package au.gov.welsarix.elvinor.myo.events;

import au.gov.welsarix.elvinor.myo.activities.State;

public class StateEvent extends AbstractMyoEvent {

    private State afterState;

    public static void send(String afterStateName) {
        new StateEvent(afterStateName).postSticky();
    }

    /**
     * State.valueOf throws for null or an unknown name, so send fails before anything is posted.
     */
    private StateEvent(String afterStateName) {
        this.afterState = State.valueOf(afterStateName);
    }

    public State getAfterState() {
        return afterState;
    }
}
