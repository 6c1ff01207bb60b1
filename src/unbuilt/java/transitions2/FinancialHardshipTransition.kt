/*
 * Defines the transitions out of the financial hardship message screen, which is identified by its
 * fragment id. The only allowed target is the financial hardship state, reached by popping back to
 * it, and any other target throws.
 */
package transitions2

import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.AddChildTransitions
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.State
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.events.PopToStateEvent
import au.gov.welsarix.centrelinkexpressplus.R

class FinancialHardshipTransition : AddChildTransitions() {
    override fun fragmentId(): Int {
        return R.id.financialHardshipMessageFragment
    }

    override fun transitionTo(newState: State): Event {
        return when (newState) {
            State.FINANCIAL_HARDSHIP -> {
                PopToStateEvent(currentState(), newState, false)
            }
            else -> {
                // Since the method must return a non-null Event, an unexpected target fails at
                // once with its name in the message.
                throw RuntimeException("Unknown transition from FINANCIAL_HARDSHIP_MESSAGE to ${newState.name}")
            }
        }
    }
}
