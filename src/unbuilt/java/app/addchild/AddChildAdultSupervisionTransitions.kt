/*
 * Decides where the adult supervision step of the add-child flow may go next, and ties it to the
 * childCareInformationFragment view. Only the claim dashboard and child care start date states are
 * accepted; each gives a PopToStateEvent from sourceState() to the target, and any other state
 * throws.
 */
package app.addchild

import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.AddChildTransitions
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.State
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.events.PopToStateEvent
import au.gov.welsarix.centrelinkexpressplus.R

class AddChildAdultSupervisionTransitions : AddChildTransitions() {

    override val fragmentId get() = R.id.childCareInformationFragment

    override fun createEvent(newState: State): Event {
        return when (newState) {
            State.CLAIM_DASHBOARD,
            State.CHILD_CARE_START_DATE -> PopToStateEvent(sourceState(), newState)
            else -> throw RuntimeException("Unknown transition from ADULT_SUPERVISION to ${newState.name}")
        }
    }
}
