/*
 * Maps the next state requested from the study exemption reason step to a navigation event built
 * on the shared view model. Any state not listed throws a RuntimeException that names it.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.studyexemptionreason

import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.AddChildTransitions
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.State
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.events.PopToStateEvent
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.events.TransitionToViewEvent
import au.gov.welsarix.centrelinkexpressplus.R

class StudyExemptionReasonTransition : AddChildTransitions() {
    override fun getNavigationId() = R.id.studyExemptionReasonFragment

    override fun transitionTo(newState: State): Event =
        when (newState) {
            // Going back to the dashboard or to the study exemption step pops the back stack to
            // that state instead of pushing a new screen.
            State.CLAIM_DASHBOARD, State.STUDY_EXEMPTION ->
                PopToStateEvent(getViewModel(), newState)

            // Moving forward uses the navigation action that leads to the study exemption period
            // screen.
            State.STUDY_EXEMPTION_PERIOD ->
                TransitionToViewEvent(getViewModel(), newState, R.id.action_studyExemptionReasonFragment_to_studyExemptionPeriodFragment)

            else -> throw RuntimeException("Unknown transition from STUDY_EXEMPTION_REASON to ${newState.name}")
        }
}
