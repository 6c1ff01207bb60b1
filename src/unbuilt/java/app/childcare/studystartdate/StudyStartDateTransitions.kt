/*
 * Maps a requested add-child state to the event that leaves the study start date screen. The level
 * of study and claim dashboard states pop back to that state. The secondary school start date
 * state navigates forward through its action id, and any other state throws a RuntimeException.
 */
package app.childcare.studystartdate

import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.AddChildTransitions
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.State
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.events.PopToStateEvent
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.events.TransitionToViewEvent
import au.gov.welsarix.centrelinkexpressplus.R

class StudyStartDateTransitions: AddChildTransitions() {
    /**
     * Navigation destination this transition set belongs to.
     */
    override fun getDestinationId() = R.id.studyStartDateFragment

    override fun createEvent(newState: au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.State): Event {
        return when (newState) {
            State.LEVEL_OF_STUDY, State.CLAIM_DASHBOARD -> PopToStateEvent(getStateName(), newState)
            State.SECONDARY_SCHOOL_START_DATE -> TransitionToViewEvent(getStateName(), newState, R.id.action_studyStartDateFragment_to_secondaryStartDateFragment)
            else -> throw RuntimeException("Unknown transition from PRIMARY_SCHOOL_START_DATE to ${newState.name}")
        }
    }
}
