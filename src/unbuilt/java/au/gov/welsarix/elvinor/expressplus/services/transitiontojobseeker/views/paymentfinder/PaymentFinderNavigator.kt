/*
 * Maps the states reachable from the payment-finder screen to navigation events.
 * JOBSEEKER_PAYMENT, INFORMATION and STUDY_END_DATE each yield a NavigateUpEvent carrying source
 * and the new state.
 */
package au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker.views.paymentfinder

import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker.State
import au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker.TransitionToJobseekerNavigator
import au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker.events.NavigateUpEvent
import au.gov.welsarix.centrelinkexpressplus.R

class PaymentFinderNavigator: TransitionToJobseekerNavigator() {
    override fun getFragmentId(): Int {
        return R.id.paymentFinderFragmentFragment
    }

    /**
     * Any other State throws a RuntimeException with its name, so an unlisted transition fails at
     * once rather than navigating.
     */
    override fun createEvent(newState: State): Event = when(newState) {
        State.JOBSEEKER_PAYMENT, State.INFORMATION, State.STUDY_END_DATE->NavigateUpEvent(source, newState)
        else -> throw RuntimeException("Unknown newState: ${newState.name}")
    }
}
