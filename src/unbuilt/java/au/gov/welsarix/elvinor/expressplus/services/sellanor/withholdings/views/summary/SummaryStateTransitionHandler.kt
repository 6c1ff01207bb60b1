/*
 * Decides which navigation event leaves the summary screen for a requested state, with getViewId
 * naming that screen. Only PERCENTAGE_INPUT and DECLARE_AND_SUBMIT are accepted, and each is tied
 * to its own global action.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.views.summary

import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.BaseStateHandler
import au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.State
import au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.events.TransitionToViewEvent
import au.gov.welsarix.centrelinkexpressplus.R

class SummaryStateTransitionHandler : BaseStateHandler() {
    override fun getViewId(): Int {
        return R.id.summaryFragment
    }

    override fun createEvent(newState: State): Event {
        // For example, DECLARE_AND_SUBMIT yields an event labelled "SummaryState" carrying that
        // state and the declareAndSubmit action. Any other state throws a RuntimeException naming
        // it, so a new target needs its own branch.
        return when (newState) {
            State.PERCENTAGE_INPUT -> TransitionToViewEvent(
                "SummaryState",
                newState,
                R.id.action_global_percentageInputFragment
            )
            State.DECLARE_AND_SUBMIT -> TransitionToViewEvent(
                "SummaryState",
                newState,
                R.id.action_global_declareAndSubmitFragment
            )
            else -> throw RuntimeException("Unknown transition from SUMMARY to ${newState.name}")
        }
    }
}
