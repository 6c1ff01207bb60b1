/*
 * Chooses the navigation event for leaving the edit-or-remove step, using currentState() from
 * AddChildTransitions as the origin. Going to the claim dashboard pops back to that state, while
 * the child care start date and Medicare details steps navigate forward with a navigation action
 * id. fragmentId() names the destination this step occupies.
 */
package app.childcare.editorremove

import androidx.annotation.IdRes
import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.AddChildTransitions
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.State
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.events.PopToStateEvent
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.events.TransitionToViewEvent
import au.gov.welsarix.centrelinkexpressplus.R

class EditOrRemoveTransitions : AddChildTransitions() {

    /**
     * Any target other than the three handled states throws, so a new destination from this step
     * needs its own branch here.
     */
    override fun transitionEvent(newState: State): Event {
        return when {
            newState == State.CLAIM_DASHBOARD -> {
                PopToStateEvent(
                    currentState(), newState
                )
            }
            newState == State.CHILD_CARE_START_DATE -> {
                TransitionToViewEvent(
                    currentState(),
                    newState,
                    R.id.action_editOrRemoveFragment_to_childCareStartDateFragment
                )
            }
            newState == State.MEDICARE_DETAILS -> {
                TransitionToViewEvent(
                    currentState(),
                    newState,
                    R.id.action_editOrRemoveFragment_to_medicareDetailsFragment
                )
            }
            else -> throw RuntimeException(
                "Unknown transition from EDIT_OR_REMOVE to " + newState.name
            )
        }
    }

    @IdRes
    override fun fragmentId(): Int {
        return R.id.editOrRemoveFragment
    }

}
