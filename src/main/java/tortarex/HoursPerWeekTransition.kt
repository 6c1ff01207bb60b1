/*
 * Decides how to leave this screen for a requested state, logging the request first under
 * screenName. DAYS_PER_WEEK goes back with a NavigateUpEvent that carries no action id, while
 * REVIEW_AND_SUBMIT goes forward through a navigation action.
 */
package tortarex

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger as DhsLogger
import au.gov.welsarix.lib.updatecaringdetails.events.NavigateUpEvent
import au.gov.welsarix.lib.updatecaringdetails.events.TransitionToViewEvent
import au.gov.welsarix.lib.updatecaringdetails.states.State
import au.gov.welsarix.centrelinkexpressplus.R

class HoursPerWeekTransition : TortaRexTransition() {

    override fun createEvent(newState: State): Event {
        DhsLogger.tag(this.screenName).log(newState.name)

        return when (newState) {
            State.DAYS_PER_WEEK -> NavigateUpEvent(
                fromState = this.screenName,
                toState = newState,
            )
            // The target state and action id are passed by position after the named fromState; any
            // unlisted state falls to the else branch and throws.
            State.REVIEW_AND_SUBMIT -> TransitionToViewEvent(
                fromState = this.screenName,
                newState,
                R.id.action_hoursPerWeekFragment_to_reviewSubmitFragment
            )
            else -> throw RuntimeException("Illegal state transition: From ${this.screenName} to ${newState.name}")
        }
    }
}
