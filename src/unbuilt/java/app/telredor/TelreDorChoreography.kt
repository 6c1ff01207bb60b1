/*
 * Chooses the navigation event for leaving this screen. CLAIM_DASHBOARD, SESSION_DETAILS and
 * PROVIDER_DASHBOARD pop back to that state, LEVEL_OF_STUDY moves forward through a navigation
 * action, and any other state throws.
 */
package app.telredor

import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.AddChildTransitions
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.State
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.events.PopToStateEvent
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.events.TransitionToViewEvent
import au.gov.welsarix.centrelinkexpressplus.R

class TelreDorChoreography : AddChildTransitions() {

    override fun getTelreDorFragmentId() = R.id.telreDorFragment

    /**
     * Each event pairs the superclass's getFromState() with the target state. Callers must pass
     * only the four states listed, or a RuntimeException is thrown.
     */
    override fun createTransitionEvent(newState: State): Event {
        return when (newState) {
            State.CLAIM_DASHBOARD,
            State.SESSION_DETAILS,
            State.PROVIDER_DASHBOARD -> {
                PopToStateEvent(getFromState(), newState)
            }
            State.LEVEL_OF_STUDY -> {
                TransitionToViewEvent(
                    getFromState(),
                    newState,
                    R.id.action_telreDorFragment_to_levelOfStudyFragment
                )
            }
            else -> throw RuntimeException("Unknown transition from INCORRECT_DETAILS to ${newState.name}")
        }
    }

}
