/*
 * Sticky event carrying a State that is parsed from its name when the event is built.
 */
package au.gov.welsarix.elvinor.ha.events;

import au.gov.welsarix.elvinor.ha.model.State;

public class StateEvent extends AbstractHistoricalAssessmentEvent{


    private State afterState;

    private StateEvent(String afterState) {
        // State.valueOf throws for a name that is not a constant of State and for null, so send
        // fails before anything is posted.
        this.afterState = State.valueOf(afterState);
    }

    public static void send(String afterState){
        new StateEvent(afterState).postSticky();
    }

    public State getAfterState() {
        return afterState;
    }
}
