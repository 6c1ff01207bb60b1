/*
 * Maps each state that the enrolment details screen may move to onto a navigation event. Either
 * dashboard pops back to that state, session details moves forward through the navigation action,
 * and any other state throws a RuntimeException naming the target state.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.enrolmentdetails

import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.AddChildTransitions
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.State
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.events.PopToStateEvent
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.events.TransitionToViewEvent
import au.gov.welsarix.centrelinkexpressplus.R

class EnrolmentDetailsNavigator : AddChildTransitions() {

    /**
     * This identifies the navigation destination this navigator handles.
     */
    override fun fragmentId() = R.id.enrolmentDetailsFragment

    override fun transitionTo(newState: State): Event {
        return when (newState) {
            // Both dashboards share one branch, so leaving for either one pops the back stack
            // instead of pushing a new screen.
            State.CLAIM_DASHBOARD, State.PROVIDER_DASHBOARD ->
                PopToStateEvent(navigationSource(), newState)
            // This is the only forward step, and it uses the action from this fragment to the
            // session details fragment.
            State.SESSION_DETAILS ->
                TransitionToViewEvent(navigationSource(), newState, R.id.action_enrolmentDetailsFragment_to_sessionDetailsFragment)
            else -> throw RuntimeException("Unknown transition from ENROLMENT_DETAILS to ${newState.name}")
        }
    }

}
