package tortarex

import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.events.TransitionToViewEvent
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.states.State
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * The shared carer name screen moves to the know-address question or returns to shared care.
 */
class SharedCarerNameTransition : TortaRexTransition() {

    override fun createEvent(newState: State): Event {
        DhsLogger.tag(this.getScreenName()).log(newState.name)

        return when (newState) {
            // Forward action into the address question, which itself can come back here.
            State.KNOW_ADDRESS -> TransitionToViewEvent(
                fromScreen = this.getScreenName(),
                toState = newState,
                toViewId = R.id.action_sharedCarerNameFragment_to_knownAddressFragment,
            )

            // Returns to shared care with a forward action, not a navigate-up.
            State.SHARED_CARE -> TransitionToViewEvent(
                fromScreen = this.getScreenName(),
                toState = newState,
                toViewId = R.id.action_sharedCarerNameFragment_to_sharedCareFragment,
            )

            else ->
                throw RuntimeException("Illegal state transition: From ${this.getScreenName()} to ${newState.name}")
        }
    }
}
