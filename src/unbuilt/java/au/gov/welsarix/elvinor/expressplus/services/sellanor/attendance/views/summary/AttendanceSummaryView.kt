/*
 * Turns a requested state change on the attendance summary screen into an event. Only a move to
 * AttendanceDetails is accepted, giving a TransitionToViewEvent tagged "SummaryState" with -1; any
 * other state throws a RuntimeException.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.views.summary

import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.events.TransitionToViewEvent
import au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.state.State
import au.gov.welsarix.centrelinkexpressplus.R
import app.state.events.StateEventPoster

class AttendanceSummaryView : StateEventPoster() {

    /**
     * The log tag is the summary fragment's resource id, not a text tag.
     */
    override val logTag: Int
        get() = R.id.attendanceSummaryFragment

    override fun createEvent(newState: State): Event {
        return when (newState) {
            State.AttendanceDetails -> TransitionToViewEvent("SummaryState", State.AttendanceDetails, -1)
            else -> throw RuntimeException("Unknown transition from INITIALISING to ${newState.name}")
        }
    }
}
