/*
 * Navigation rule for the add-child flow's introduction screen: the only allowed next state is
 * financial hardship, which maps to the navigation action between the two fragments.
 */
package app.addchild.transitions

import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.AddChildTransitions
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.State
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.events.TransitionToViewEvent
import au.gov.welsarix.centrelinkexpressplus.R

class IntroductionTransition : AddChildTransitions() {

    override fun getFragmentId() = R.id.introductionFragment

    override fun transitionTo(newState: State): Event {
        // Any other target state fails with a RuntimeException naming that state instead of
        // navigating.
        return when(newState) {
            State.FINANCIAL_HARDSHIP -> TransitionToViewEvent(getCurrentState(), newState, R.id.action_introductionFragment_to_financialHardshipFragment)
            else -> throw RuntimeException("Unknown transition from INTRODUCTION to ${newState.name}")
        }
    }
}
