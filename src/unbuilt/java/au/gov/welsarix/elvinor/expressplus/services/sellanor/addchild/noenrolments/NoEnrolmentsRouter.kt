/*
 * Maps each state the add-child flow may move to from the no-enrolments screen onto a navigation
 * event. Disability and claim dashboard pop back to an earlier screen, level of study moves
 * forward through a navigation action, and any other state throws.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.noenrolments

import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.AddChildTransitions
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.State
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.events.PopToStateEvent
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.events.TransitionToViewEvent
import au.gov.welsarix.centrelinkexpressplus.R

class NoEnrolmentsRouter : AddChildTransitions() {

  /**
   * Identifies the no-enrolments fragment in the navigation graph.
   */
  override fun getFragmentId() = R.id.noEnrolmentsFragment

  override fun createEvent(newState: State): Event {
    return when (newState) {
      State.DISABILITY,
      State.CLAIM_DASHBOARD -> PopToStateEvent(currentState(), newState)
      State.LEVEL_OF_STUDY -> {
        TransitionToViewEvent(
          currentState(),
          newState,
          R.id.action_noEnrolmentsFragment_to_levelOfStudyFragment
        )
      }
      else -> throw RuntimeException("Unknown transition from NO_ENROLMENTS to ${newState.name}")
    }
  }
}
