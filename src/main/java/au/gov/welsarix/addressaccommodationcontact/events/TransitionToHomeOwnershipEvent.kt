/*
 * A subflow transition event that passes both of its states up without change.
 */
package au.gov.welsarix.addressaccommodationcontact.events

import au.gov.welsarix.addressaccommodationcontact.states.State
import app.resources.navigation.destinations.IdResources

class TransitionToHomeOwnershipEvent(fromState: String, toState: State) : TransitionSubflowEvent(fromState, toState) {
    /**
     * This computed property looks up the IdResources id on every read instead of caching it.
     */
    override val destinationFragment: Int
        get() {
            return IdResources.homeOwnershipFragment
        }
}
