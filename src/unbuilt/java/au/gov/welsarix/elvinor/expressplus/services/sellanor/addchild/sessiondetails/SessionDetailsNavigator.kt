/*
 * Maps each requested next state from the session details screen to a navigation event. Three
 * states pop back to an existing state. Two states push a new screen through a navigation action
 * id. Any other state throws.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.sessiondetails

import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.AddChildTransitions
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.State
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.events.PopToStateEvent
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.events.TransitionToViewEvent
import au.gov.welsarix.centrelinkexpressplus.R

class SessionDetailsNavigator : AddChildTransitions() {

    /**
     * This id identifies the screen these transitions start from.
     */
    override fun getFragmentId(): Int {
        return R.id.sessionDetailsFragment
    }

    override fun eventFor(newState: State): Event {
        return when (newState) {
            // These targets are reached by popping back to them rather than by a new navigation
            // action.
            State.PROVIDER_DASHBOARD,
            State.CLAIM_DASHBOARD,
            State.ENROLMENT_DETAILS ->
                PopToStateEvent(getCurrentState(), newState)
            State.LEVEL_OF_STUDY ->
                TransitionToViewEvent(getCurrentState(), newState, R.id.action_sessionDetailsFragment_to_levelOfStudyFragment)
            // The navigation action id decides which screen is shown for this state.
            State.INCORRECT_REASONS ->
                TransitionToViewEvent(getCurrentState(), newState, R.id.action_sessionDetailsFragment_to_telreDorFragment)
            else ->
                throw RuntimeException("Unknown transition from SESSION_DETAILS to ${newState.name}")
        }
    }
}
