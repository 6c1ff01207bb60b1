/*
 * Maps each target state that the ongoing selection screen can move to onto a navigation event.
 * The handler reports ongoingSelectionFragment as its view, and createEvent turns a requested
 * state into a TransitionToViewEvent that carries the state and its global navigation action.
 */
package app.withholdings

import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.BaseStateHandler
import au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.State
import au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.events.TransitionToViewEvent
import au.gov.welsarix.centrelinkexpressplus.R

class OngoingSelectionTransitions : BaseStateHandler() {

    override val viewId: Int
        get() = R.id.ongoingSelectionFragment

    override fun createEvent(newState: State): Event {
        // Only four target states are accepted, each paired with its own global action id. Any
        // other state throws, so a new destination needs its own branch here.
        return when (newState) {
            State.START_DATE_INPUT -> TransitionToViewEvent("OngoingSelectionState", newState, R.id.action_global_startDateInputFragment)
            State.END_DATE_INPUT -> TransitionToViewEvent("OngoingSelectionState", newState, R.id.action_global_endDateFragment)
            State.REVIEW_AND_SUBMIT -> TransitionToViewEvent("OngoingSelectionState", newState, R.id.action_global_reviewAndSubmitFragment)
            State.SUMMARY -> TransitionToViewEvent("OngoingSelectionState", newState, R.id.action_global_summaryFragment)
            else -> throw RuntimeException("Unknown transition from OngoingSelectionState to ${newState.name}")
        }
    }
}
