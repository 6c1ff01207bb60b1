/*
 * Maps the states reachable from the change-reason screen to navigation events. getViewId names
 * the screen this handler belongs to, and createEvent turns a requested state into a
 * TransitionToViewEvent carrying the source tag, that state and a global navigation action id.
 * Only percentage input, disclaimer and summary are valid targets; any other state throws.
 */
package app.changereason.nav

import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.BaseStateHandler
import au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.State
import au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.events.TransitionToViewEvent
import au.gov.welsarix.centrelinkexpressplus.R

class ChangeReasonTransitions : BaseStateHandler() {

    override fun getViewId(): Int {
        // Identifies the change-reason fragment as the screen whose outgoing transitions this
        // handler builds.
        return R.id.changeReasonFragment
    }

    override fun createEvent(newState: State): Event {
        // Every event is tagged "ChangeReasonState"; for example State.SUMMARY gives
        // action_global_summaryFragment, while any state other than the three listed throws a
        // RuntimeException naming it.
        return when (newState) {
            State.PERCENTAGE_INPUT -> TransitionToViewEvent(
                "ChangeReasonState",
                State.PERCENTAGE_INPUT,
                R.id.action_global_percentageInputFragment
            )
            State.DISCLAIMER -> TransitionToViewEvent(
                "ChangeReasonState",
                State.DISCLAIMER,
                R.id.action_global_disclaimerFragment
            )
            State.SUMMARY -> TransitionToViewEvent(
                "ChangeReasonState",
                State.SUMMARY,
                R.id.action_global_summaryFragment
            )
            else -> throw RuntimeException("Unknown transition from ChangeReasonState to ${newState.name}")
        }
    }
}
