/*
 * A subflow transition event that keeps its states in the base class.
 */
package au.gov.welsarix.addressaccommodationcontact.events

import au.gov.welsarix.addressaccommodationcontact.states.State
import app.resources.navigation.destinations.IdResources

class TransitionToConfirmAddressEvent(fromState: String, toState: State) : TransitionSubflowEvent(fromState, toState) {
    /**
     * There is no stored copy, so each read of this getter returns the IdResources value.
     */
    override val destinationFragment: Int
        get() {
            return IdResources.confirmAddressFragment
        }
}
