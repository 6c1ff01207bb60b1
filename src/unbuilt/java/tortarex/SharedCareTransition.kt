package tortarex

import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.events.TransitionToViewEvent
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.states.State
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * Shared care leads back to wages, or forward to the shared carer name or days per week.
 */
class SharedCareTransition : TortaRexTransition() {

    override fun createEvent(newState: State): Event {
        DhsLogger.tag(this.getScreenName()).log(newState.name)

        return when (newState) {
            State.RECEIVE_WAGES -> TransitionToViewEvent(
                fromScreen = this.getScreenName(),
                toState = newState,
                toViewId = R.id.action_sharedCareFragment_to_receiveWagesFragment,
            )

            // The action id's prefix is sharedCarer, not sharedCare. It must match the id defined
            // in R.
            State.SHARED_CARER_NAME -> TransitionToViewEvent(
                fromScreen = this.getScreenName(),
                toState = newState,
                toViewId = R.id.action_sharedCarerFragment_to_sharedCarerNameFragment,
            )

            // Skips the carer name and address and goes straight to days per week.
            State.DAYS_PER_WEEK -> TransitionToViewEvent(
                fromScreen = this.getScreenName(),
                toState = newState,
                toViewId = R.id.action_sharedCareFragment_to_daysPerWeekFragment,
            )

            else ->
                throw RuntimeException("Illegal state transition: From ${this.getScreenName()} to ${newState.name}")
        }
    }
}
