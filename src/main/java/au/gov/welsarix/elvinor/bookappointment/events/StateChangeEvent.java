/*
 * Carries one State value. send posts it through postSticky, which makes the base class's
 * removeSticky apply to it.
 */
package au.gov.welsarix.elvinor.bookappointment.events;

import au.gov.welsarix.elvinor.bookappointment.model.State;

public class StateChangeEvent extends AbstractBookAppointmentEvent {

    public final State state;

    public StateChangeEvent(State state) {
        this.state = state;
    }

    public static void send(State state) {
        new StateChangeEvent(state).postSticky();
    }

    public State getState() {
        return state;
    }
}
