/*
 * Maps each permitted exit from this screen to a forward TransitionToViewEvent, logging the
 * requested state under screenName first. Three targets are accepted, each bound to its own
 * navigation action, and none of them pops or navigates up; unlisted states throw.
 */
package tortarex

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger as DhsLogger
import au.gov.welsarix.lib.updatecaringdetails.events.TransitionToViewEvent
import au.gov.welsarix.lib.updatecaringdetails.states.State
import au.gov.welsarix.centrelinkexpressplus.R

class KnowAddressTransition : TortaRexTransition() {

    override fun createEvent(newState: State): Event {
        DhsLogger.tag(this.screenName).log(newState.name)

        return when (newState) {
            State.SHARED_CARER_NAME ->
                TransitionToViewEvent(
                    fromState = this.screenName,
                    toState = newState,
                    actionId = R.id.action_knowAddressFragment_to_sharedCarerNameFragment
                )

            State.DAYS_PER_WEEK ->
                TransitionToViewEvent(
                    fromState = this.screenName,
                    toState = newState,
                    actionId = R.id.action_knowAddressFragment_to_daysPerWeekFragment
                )

            // RAPID_ADDRESS_ENTRY is reached through the action that leads to brileTixFragment,
            // whose own transition can later pop back here when asked for KNOW_ADDRESS.
            State.RAPID_ADDRESS_ENTRY ->
                TransitionToViewEvent(
                    fromState = this.screenName,
                    toState = newState,
                    actionId = R.id.action_knowAddressFragment_to_brileTixFragment
                )

            else -> throw RuntimeException("Illegal state transition: From ${this.screenName} to ${newState.name}")
        }
    }
}
