/*
 * Turns a requested State into the event for leaving the zenleZa fragment. INITIALISING navigates
 * up, three other states go through a fixed navigation action each, and any other state throws.
 */
package app.zenleza

import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker.BaseEventMapper
import au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker.State
import au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker.events.NavigateUpEvent
import au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker.events.TransitionToViewEvent
import au.gov.welsarix.centrelinkexpressplus.R

class ZenleZaEventMapper: BaseEventMapper() {

    override fun getFragmentId() = R.id.zenleZaFragment

    /**
     * Each event takes the base mapper's current state first and the new state second; for
     * example, PAYMENT_FINDER yields a TransitionToViewEvent carrying the action to the payment
     * finder fragment.
     */
    override fun mapToEvent(newState: State): Event {
        if (newState == State.INITIALISING) {
            return NavigateUpEvent(getCurrentState(), newState)
        } else if (newState == State.JOBSEEKER_PAYMENT) {
            return TransitionToViewEvent(getCurrentState(), newState, R.id.action_zenleZaFragment_to_jobseekerPaymentFragment)
        } else if (newState == State.PAYMENT_FINDER ) {
            return TransitionToViewEvent(getCurrentState(), newState, R.id.action_zenleZaFragment_to_paymentFinderFragmentFragment)
        } else if (newState == State.UPDATE_STUDY_DETAILS ) {
            return TransitionToViewEvent(getCurrentState(), newState, R.id.action_zenleZaFragment_to_updateTortaRenFragment)
        } else {
            // Unlisted states fail here instead of getting a default event, and the message
            // includes the enum name.
            throw RuntimeException("Unknown newState: ${newState.name}")
        }
    }
}
