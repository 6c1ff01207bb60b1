/*
 * Maps each add-child state that can follow the Medicare details screen onto a navigation event
 * for that move.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.medicaredetails

import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.AddChildTransitions
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.State
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.events.PopToStateEvent
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.events.TransitionToViewEvent
import au.gov.welsarix.centrelinkexpressplus.R

class MedicareDetailsTransitions : AddChildTransitions() {
    override fun getDestinationId() = R.id.medicareDetailsFragment

    override fun createTransitionEvent(newState: State): Event {
        // Three states pop back to a screen already on the stack, only DISABILITY navigates
        // forward, and any other state throws, so every new state reachable from here needs its
        // own branch.
        return when (newState) {
            State.EDIT_OR_REMOVE,
            State.CHILD_CARE_START_DATE,
            State.CLAIM_DASHBOARD -> {
                PopToStateEvent(transitionSource(), newState)
            }
            State.DISABILITY -> {
                TransitionToViewEvent(transitionSource(), newState, R.id.action_medicareDetailsFragment_to_disabilityFragment)
            }
            else -> {
                throw RuntimeException("Unknown transition from MEDICARE_DETAILS to ${newState.name}")
            }
        }
    }
}
