/*
 * Maps each state reachable from the study exemption screen of the add-child flow to a navigation
 * event. Claim dashboard and level of study pop back to that state, study exemption reason moves
 * forward through a navigation action, and any other state throws.
 */
package app.sellanor.transitions

import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.AddChildTransitions
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.State
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.events.PopToStateEvent
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.events.TransitionToViewEvent
import au.gov.welsarix.centrelinkexpressplus.R.id as ViewIds

class StudyExemptionTransitions : AddChildTransitions() {
    override fun getFragmentId() = ViewIds.studyExemptionFragment

    override fun getTransitionEvent(newState: State): Event {
        return when (newState) {
            // Both states share a pop event that carries only the screen name and target state,
            // with no view id.
            State.CLAIM_DASHBOARD,
            State.LEVEL_OF_STUDY ->
                PopToStateEvent(getScreenName(), newState)

            // This is the only forward move from this screen, and it uses the action from the
            // study exemption fragment to the reason fragment.
            State.STUDY_EXEMPTION_REASON ->
                TransitionToViewEvent(getScreenName(), newState, ViewIds.action_studyExemptionFragment_to_studyExemptionReasonFragment)

            else ->
                throw RuntimeException("Unknown transition from STUDY_EXEMPTION to ${newState.name}")
        }
    }
}
