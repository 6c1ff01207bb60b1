/*
 * Resolves exits from this screen after logging the requested state under screenName.
 * DAYS_PER_WEEK moves forward through a navigation action, RAPID_ADDRESS_ENTRY uses a
 * PopToStateEvent instead, and any other state throws a RuntimeException.
 */
package tortarex

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger as DhsLogger
import au.gov.welsarix.lib.updatecaringdetails.events.PopToStateEvent
import au.gov.welsarix.lib.updatecaringdetails.events.TransitionToViewEvent
import au.gov.welsarix.lib.updatecaringdetails.states.State
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * BrileTixTransition reaches this screen through SHARED_CARER_ADDRESS, and the RAPID_ADDRESS_ENTRY
 * branch below pops back to that screen's destination.
 */
class SharedCarerAddressTransition : TortaRexTransition() {

    override fun createEvent(newState: State): Event {
        DhsLogger.tag(this.screenName).log(newState.name)

        return when (newState) {
            // DAYS_PER_WEEK is also a forward target from KnowAddressTransition and
            // SharedCareTransition, each with its own action id.
            State.DAYS_PER_WEEK ->
                TransitionToViewEvent(
                    fromState = this.screenName,
                    toState = newState,
                    actionId = R.id.action_sharedCarerAddressFragment_to_daysPerWeekFragment
                )

            // Goes back to address entry by popping to brileTixFragment, passed as
            // popToInclusive, rather than pushing it again.
            State.RAPID_ADDRESS_ENTRY ->
                PopToStateEvent(
                    fromState = this.screenName,
                    toState = newState,
                    destinationId = R.id.brileTixFragment
                )

            else -> throw RuntimeException("Illegal state transition: From ${this.screenName} to ${newState.name}")
        }
    }
}
