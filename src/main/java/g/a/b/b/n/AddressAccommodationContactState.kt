package g.a.b.b.n

import au.gov.welsarix.addressaccommodationcontact.events.TransitionToViewEvent
import au.gov.welsarix.addressaccommodationcontact.states.State

/**
 * A screen of the address, accommodation and contact details flow; [destinationId] is its
 * navigation destination. Changing from it to another state posts the transition to that state's
 * destination.
 */
abstract class AddressAccommodationContactState {

    abstract val destinationId: Int

    fun transitionTo(newState: State) {
        val fromState = State.values().first { it.state === this }.name
        TransitionToViewEvent(fromState, newState, newState.state.destinationId).postSticky()
    }
}
