/*
 * Maps a requested state to the event for leaving the initialising attendance state. createEvent
 * accepts only AttendanceSummary, producing a TransitionToViewEvent, and throws a RuntimeException
 * naming any other state.
 */
package app.attendance.state

import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.events.TransitionToViewEvent
import au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.state.State
import au.gov.welsarix.centrelinkexpressplus.R
import app.state.events.StateEventPoster

class InitialisingStateHandler: StateEventPoster() {
    /**
     * The ordering value is the view id of the child-selection fragment.
     */
    override val order: Int
        get() = R.id.ccsAttendanceChildSelectionFragment

    override fun postStateEvent(newState: State) {
        TODO("Not yet implemented")
    }

    override fun createEvent(newState: State): Event {
        return when(newState) {
            State.AttendanceSummary -> TransitionToViewEvent("InitialState", State.AttendanceSummary, -1)
            else -> throw RuntimeException("Unknown transition from INITIALISING to ${newState.name}")
        }
    }
}
