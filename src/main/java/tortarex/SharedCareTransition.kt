/*
 * Maps a requested state from this screen to a forward navigation action, after logging it under
 * screenName. RECEIVE_WAGES, SHARED_CARER_NAME and DAYS_PER_WEEK are accepted, each with one
 * action id passed by name, and any other state throws a RuntimeException.
 */
package tortarex

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger as DhsLogger
import au.gov.welsarix.lib.updatecaringdetails.events.TransitionToViewEvent
import au.gov.welsarix.lib.updatecaringdetails.states.State
import au.gov.welsarix.centrelinkexpressplus.R

class SharedCareTransition : TortaRexTransition() {

    override fun createEvent(newState: State): Event {
        DhsLogger.tag(this.screenName).log(newState.name)

        return when (newState) {
            State.RECEIVE_WAGES -> TransitionToViewEvent(
                fromState = this.screenName,
                toState = newState,
                actionId = R.id.action_sharedCareFragment_to_receiveWagesFragment,
            )

            // SharedCarerNameTransition can return here with SHARED_CARE, so these two screens
            // link to each other in both directions.
            State.SHARED_CARER_NAME -> TransitionToViewEvent(
                fromState = this.screenName,
                toState = newState,
                actionId = R.id.action_sharedCarerFragment_to_sharedCarerNameFragment,
            )

            State.DAYS_PER_WEEK -> TransitionToViewEvent(
                fromState = this.screenName,
                toState = newState,
                actionId = R.id.action_sharedCareFragment_to_daysPerWeekFragment,
            )

            else ->
                throw RuntimeException("Illegal state transition: From ${this.screenName} to ${newState.name}")
        }
    }
}
