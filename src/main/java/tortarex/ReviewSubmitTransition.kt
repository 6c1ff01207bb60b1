/*
 * Translates a requested state from this screen into either a forward action or a back move,
 * logging the request under screenName first. PERSONAL_CARE and DECLARATION are reached through
 * navigation actions, while five earlier states share one NavigateUpEvent branch.
 */
package tortarex

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger as DhsLogger
import au.gov.welsarix.lib.updatecaringdetails.events.NavigateUpEvent
import au.gov.welsarix.lib.updatecaringdetails.events.TransitionToViewEvent
import au.gov.welsarix.lib.updatecaringdetails.states.State
import au.gov.welsarix.centrelinkexpressplus.R

class ReviewSubmitTransition : TortaRexTransition() {

    override fun createEvent(newState: State): Event {
        DhsLogger.tag(this.screenName).log(newState.name)

        return when (newState) {
            State.PERSONAL_CARE ->
                TransitionToViewEvent(
                    this.screenName,
                    newState,
                    R.id.action_reviewSubmitFragment_to_personalCareFragment
                )

            // All five states return with the same kind of NavigateUpEvent, which carries only the
            // source and the target and no action id. For example, HOURS_PER_WEEK and
            // RECEIVE_WAGES produce events that differ only in toState.
            State.RECEIVE_WAGES, State.DAYS_PER_WEEK, State.HOURS_DASHBOARD, State.HOURS_SAFETY_AND_BEHAVIOUR, State.HOURS_PER_WEEK ->
                NavigateUpEvent(
                    fromState = this.screenName,
                    toState = newState,
                )

            State.DECLARATION ->
                TransitionToViewEvent(
                    this.screenName,
                    newState,
                    R.id.action_reviewSubmitFragment_to_declarationFragment
                )

            else -> {
                throw RuntimeException("Illegal state transition: From ${this.screenName} to ${newState.name}")
            }
        }
    }
}
