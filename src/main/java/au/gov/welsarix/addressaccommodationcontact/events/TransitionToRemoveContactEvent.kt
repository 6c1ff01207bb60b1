/*
 * A subflow transition event that relies on the base class to hold both states.
 */
package au.gov.welsarix.addressaccommodationcontact.events

import au.gov.welsarix.addressaccommodationcontact.states.State
import app.resources.navigation.destinations.IdResources

class TransitionToRemoveContactEvent(fromState: String, toState: State) : TransitionSubflowEvent(fromState, toState) {
    /**
     * There is no backing field, so every read fetches this id from IdResources.
     */
    override val destinationFragment: Int
        get() {
            return IdResources.removeContactFragment
        }
}
