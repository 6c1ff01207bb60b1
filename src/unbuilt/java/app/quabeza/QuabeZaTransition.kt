/*
 * Maps requested states to navigation events for the flow that starts at quabeZaFragment.
 * Returning to INFORMATION navigates up, while JOBSEEKER_PAYMENT and NO_FURTHER_ASSISTANCE move
 * forward through navigation actions. Each event records currentState() as its origin.
 */
package app.quabeza

import au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker.State
import au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker.BaseTransition
import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker.events.NavigateUpEvent
import au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker.events.TransitionToViewEvent
import au.gov.welsarix.centrelinkexpressplus.R

class QuabeZaTransition : BaseTransition() {
    override val startDestinationId: Int
        get() = R.id.quabeZaFragment

    override fun createEvent(newState: State): Event {
        // Any other state throws a RuntimeException naming it, so a new reachable State needs a
        // branch here.
        return when (newState) {
            State.INFORMATION -> NavigateUpEvent(currentState(), newState)
            State.JOBSEEKER_PAYMENT -> TransitionToViewEvent(currentState(), newState, R.id.action_quabeZaFragment_to_jobseekerPaymentFragment)
            State.NO_FURTHER_ASSISTANCE -> TransitionToViewEvent(currentState(), newState, R.id.action_quabeZaFragment_to_noFurtherAssistanceFragment)
            else -> throw RuntimeException("Unknown newState: ${newState.name}")
        }
    }
}
