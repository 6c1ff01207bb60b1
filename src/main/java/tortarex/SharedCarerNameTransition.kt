/*
 * Chooses the forward navigation action for leaving this screen, after logging the requested state
 * under screenName. Only KNOW_ADDRESS and SHARED_CARE are accepted, each as a
 * TransitionToViewEvent with its own action id, and any other state throws.
 */
package tortarex

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger as DhsLogger
import au.gov.welsarix.lib.updatecaringdetails.events.TransitionToViewEvent
import au.gov.welsarix.lib.updatecaringdetails.states.State
import au.gov.welsarix.centrelinkexpressplus.R

class SharedCarerNameTransition : TortaRexTransition() {

    override fun createEvent(newState: State): Event {
        DhsLogger.tag(this.screenName).log(newState.name)

        return when (newState) {
            // KnowAddressTransition leads here with SHARED_CARER_NAME, so this branch moves
            // forward again to a known-address screen instead of navigating up.
            State.KNOW_ADDRESS -> TransitionToViewEvent(
                fromState = this.screenName,
                toState = newState,
                actionId = R.id.action_sharedCarerNameFragment_to_knownAddressFragment,
            )

            State.SHARED_CARE -> TransitionToViewEvent(
                fromState = this.screenName,
                toState = newState,
                actionId = R.id.action_sharedCarerNameFragment_to_sharedCareFragment,
            )

            else ->
                throw RuntimeException("Illegal state transition: From ${this.screenName} to ${newState.name}")
        }
    }
}
