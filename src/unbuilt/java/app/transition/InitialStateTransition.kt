/*
 * Chooses the navigation event for leaving the initialising state. createEvent maps each supported
 * target State to a TransitionToViewEvent tagged "InitialState", paired with the matching global
 * navigation action id.
 */
package app.transition

import app.state.events.StateEventPoster
import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.events.TransitionToViewEvent
import au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.state.State
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * Represents a transition from the initialising state to a view showing state.
 */
class InitialStateTransition : StateEventPoster() {
    override fun createEvent(newState: State): Event {
        // Only AttendanceSummary and ChildSelection are handled here; any other target state
        // throws a RuntimeException whose message names that state.
        return when (newState) {
            State.AttendanceSummary -> TransitionToViewEvent(
                    "InitialState",
                    newState,
                    R.id.action_global_attendanceSummary
            )
            State.ChildSelection -> TransitionToViewEvent(
                    "InitialState",
                    newState,
                    R.id.action_global_ccsAttendanceChildSelectionFragment
            )
            else -> throw RuntimeException("Unknown transition from INITIALISING to ${newState.name}")
        }
    }

    /**
     * The value is a generated resource id, so it comes from the R class rather than from a fixed
     * literal.
     */
    override val order: Int
        get() = R.id.initialFragment
}
