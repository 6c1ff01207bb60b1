/*
 * Defines where the add-child flow may go from the study exemption period screen. It accepts two
 * target states, which both pop back from the current state, and throws for every other state.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.studyexemptionperiod

import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.AddChildTransitions
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.State
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.events.PopToStateEvent
import au.gov.welsarix.centrelinkexpressplus.R

class StudyExemptionPeriodTransition : AddChildTransitions() {

    override val fragmentId: Int
        get() = R.id.studyExemptionPeriodFragment


    override fun transitionTo(newState: State): Event {
        // For example, moving to STUDY_EXEMPTION_REASON returns PopToStateEvent(currentState(),
        // STUDY_EXEMPTION_REASON), which returns the flow to the earlier reason screen.
        return when (newState) {
            State.CLAIM_DASHBOARD,
            State.STUDY_EXEMPTION_REASON -> PopToStateEvent(currentState(), newState)
            else -> throw RuntimeException("Unknown transition from STUDY_EXEMPTION_PERIOD to ${newState.name}")
        }
    }
}
