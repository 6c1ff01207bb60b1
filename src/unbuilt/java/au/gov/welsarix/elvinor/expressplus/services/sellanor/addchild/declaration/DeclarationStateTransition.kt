/*
 * Defines how the add-child flow leaves the declaration step. destinationId links this step to the
 * declaration fragment's navigation id, and createEvent turns a requested next state into the
 * event that carries it out.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.declaration

import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.AddChildTransitions
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.State
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.events.PopToStateEvent
import au.gov.welsarix.centrelinkexpressplus.R

class DeclarationStateTransition : AddChildTransitions() {

    override fun destinationId(): Int {
        return R.id.declarationFragment
    }

    override fun createEvent(newState: State): Event {
        // REVIEW is the only accepted target. It gives PopToStateEvent(currentState(), REVIEW),
        // which pops back to the review step. Any other state throws, and the message names the
        // state that was asked for.
        return when (newState) {
            State.REVIEW -> PopToStateEvent(currentState(), newState)
            else -> throw RuntimeException("Unknown transition from DECLARATION to ${newState.name}")
        }

    }
}
