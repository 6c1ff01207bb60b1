/*
 * Chooses the navigation event for each state that can follow start-date input. Percentage input,
 * ongoing selection, disclaimer and summary each go through a global action id, labelled with the
 * fixed source name "StartDateInputState". Any other state throws a RuntimeException whose message
 * names the target, so a new state in this flow needs its own branch here.
 */
package app.transitions.startdate

import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.BaseStateHandler
import au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.State
import au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.events.TransitionToViewEvent
import au.gov.welsarix.centrelinkexpressplus.R

class StartDateInputTransitions : BaseStateHandler() {
    override fun createEvent(newState: State): Event {
        return when (newState) {
            State.PERCENTAGE_INPUT -> TransitionToViewEvent("StartDateInputState", newState,
                    R.id.action_global_percentageInputFragment)
            State.ONGOING_SELECTION -> TransitionToViewEvent("StartDateInputState", newState,
                    R.id.action_global_ongoingSelectionFragment)
            State.DISCLAIMER -> TransitionToViewEvent("StartDateInputState", newState,
                    R.id.action_global_disclaimerFragment)
            State.SUMMARY -> TransitionToViewEvent("StartDateInputState", newState,
                    R.id.action_global_summaryFragment)
            else -> throw RuntimeException(
                    "Unknown transition from StartDateInputState to ${newState.name}"
            )
        }
    }

    /**
     * Returns the start-date input fragment's id as this handler's view.
     */
    override fun getViewId(): Int {
        return R.id.startDateInputFragment
    }
}
