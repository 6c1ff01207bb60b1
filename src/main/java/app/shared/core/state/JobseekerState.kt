package app.shared.core.state

import au.gov.welsarix.transitiontojobseeker.State
import au.gov.welsarix.transitiontojobseeker.events.TransitionToViewEvent

/**
 * A screen of the transition-to-jobseeker flow; [id] is its navigation destination. Changing from
 * it to another state posts the transition to that state's destination.
 */
abstract class JobseekerState {

    abstract fun id(): Int

    fun changeTo(newState: State) {
        val fromState = State.values().first { it.state === this }.name
        TransitionToViewEvent(fromState, newState, newState.state.id()).postSticky()
    }
}
