/*
 * Maps each target state reachable from the disability fragment to a navigation event. Claim
 * dashboard and Medicare details pop back to a state already on the stack. No enrolments and
 * provider dashboard navigate forward through fragment actions. Any other state throws a
 * RuntimeException naming the target.
 */
package app.transitions.disability

import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.AddChildTransitions
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.State
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.events.PopToStateEvent
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.events.TransitionToViewEvent
import au.gov.welsarix.centrelinkexpressplus.R

class DisabilityTransitions : AddChildTransitions() {
    /**
     * Identifies the disability fragment as the source screen for these transitions.
     */
    override fun getFragmentId(): Int {
        return R.id.disabilityFragment
    }

    override fun buildTransitionEvent(newState: State): Event {
        return when (newState) {
            State.CLAIM_DASHBOARD, State.MEDICARE_DETAILS -> PopToStateEvent(getStateName(), newState)
            State.NO_ENROLMENTS -> TransitionToViewEvent(getStateName(), newState,
                    R.id.action_disabilityFragment_to_noEnrolmentsFragment)
            State.PROVIDER_DASHBOARD -> TransitionToViewEvent(getStateName(), newState,
                    R.id.action_disabilityFragment_to_providerDashboardFragment)
            else -> throw RuntimeException("Unknown transition from DISABILITY to " + newState.name)
        }
    }
}
