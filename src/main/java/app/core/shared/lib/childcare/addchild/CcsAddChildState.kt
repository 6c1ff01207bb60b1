package app.core.shared.lib.childcare.addchild

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.lib.sellanor.addchild.State
import au.gov.welsarix.lib.sellanor.addchild.events.PopToStateEvent
import au.gov.welsarix.lib.sellanor.addchild.events.TransitionToViewEvent

/**
 * The screen of one add-child [State]: the navigation destination that shows it ([getViewId]) and
 * the global action that opens it. When the flow leaves this state, [onStateChanged] posts the
 * navigation event for the new state: a state that comes earlier in the flow is already on the back
 * stack and is popped back to; a later one is opened with its action.
 */
abstract class CcsAddChildState(private val viewId: Int, private val actionId: Int) {

    fun getViewId(): Int = viewId

    fun getActionId(): Int = actionId

    fun onStateChanged(newState: State) {
        createTransitionEvent(newState).postSticky()
    }

    fun createTransitionEvent(newState: State): Event {
        val currentState = State.values().first { it.ccsAddChildState === this }
        return if (newState.ordinal < currentState.ordinal) {
            PopToStateEvent(currentState.name, newState)
        } else {
            TransitionToViewEvent(currentState.name, newState, newState.ccsAddChildState.getActionId())
        }
    }
}
