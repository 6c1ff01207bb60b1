/*
 * Turns a requested next state into the navigation event that leaves this screen, after logging
 * the request under screenName. Only two targets are accepted: KNOW_ADDRESS returns with a
 * PopToStateEvent to the known-address destination, and SHARED_CARER_ADDRESS moves forward through
 * a navigation action.
 */
package tortarex

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger as DhsLogger
import au.gov.welsarix.lib.updatecaringdetails.events.PopToStateEvent
import au.gov.welsarix.lib.updatecaringdetails.events.TransitionToViewEvent
import au.gov.welsarix.lib.updatecaringdetails.states.State
import au.gov.welsarix.centrelinkexpressplus.R

class BrileTixTransition : TortaRexTransition() {

    override fun createEvent(newState: State): Event {
        DhsLogger.tag(this.screenName).log(newState.name)

        // Any other state throws a RuntimeException naming the source screen and the rejected
        // target, so a caller never receives a null event.
        return when (newState) {
            State.KNOW_ADDRESS ->
                PopToStateEvent(
                    fromState = this.screenName,
                    toState = newState,
                    destinationId = R.id.knowAddressFragment
                )

            State.SHARED_CARER_ADDRESS ->
                TransitionToViewEvent(
                    fromState = this.screenName,
                    toState = newState,
                    actionId = R.id.action_brileTixFragment_to_sharedCarerAddress
                )

            else -> throw RuntimeException("Illegal state transition: From ${this.screenName} to ${newState.name}")
        }
    }
}
