/*
 * Names the initial fragment of a navigation flow and turns a requested next state into the
 * navigation action event that leaves that fragment.
 */
package app.addchild2

import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.AddChildTransitions
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.State
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.events.TransitionToViewEvent
import au.gov.welsarix.centrelinkexpressplus.R

class AddChildInitialTransition: AddChildTransitions() {
    override fun getInitialFragmentId(): Int {
        return R.id.initialFragment
    }

    override fun createTransitionEvent(newState: State): Event {
        // Only INTRODUCTION and CLAIM_DASHBOARD are reachable from here; any other state throws a
        // RuntimeException.
        return when (newState) {
            State.INTRODUCTION -> TransitionToViewEvent("InitialState", newState, R.id.action_initialFragment_to_introductionFragment)
            State.CLAIM_DASHBOARD -> TransitionToViewEvent("InitialState", newState, R.id.action_initialFragment_to_claimDashboardFragment)
            else -> throw RuntimeException("Unknown transition from INITIALISING to " + newState.name)
        }
    }
}
