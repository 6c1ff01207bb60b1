package tortarex

import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.events.PopToStateEvent
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.events.TransitionToViewEvent
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.states.State
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * Rapid address entry either goes back to the know-address question or forward to the shared carer
 * address.
 */
class BrileTixTransition : TortaRexTransition() {

    override fun createEvent(newState: State): Event {
        DhsLogger.tag(this.getScreenName()).log(newState.name)

        return when (newState) {
            // Returns by popping to knowAddressFragment, passed as popToInclusive, rather than
            // pushing a new copy of that screen.
            State.KNOW_ADDRESS ->
                PopToStateEvent(
                    fromScreen = this.getScreenName(),
                    toState = newState,
                    popToInclusive = R.id.knowAddressFragment
                )

            // The only forward push out of this screen.
            State.SHARED_CARER_ADDRESS ->
                TransitionToViewEvent(
                    fromScreen = this.getScreenName(),
                    toState = newState,
                    toViewId = R.id.action_brileTixFragment_to_sharedCarerAddress
                )

            else -> throw RuntimeException("Illegal state transition: From ${this.getScreenName()} to ${newState.name}")
        }
    }
}
