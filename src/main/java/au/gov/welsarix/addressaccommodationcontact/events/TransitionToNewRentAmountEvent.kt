/*
 * A subflow transition event that stores nothing itself beyond what the base keeps.
 */
package au.gov.welsarix.addressaccommodationcontact.events

import au.gov.welsarix.addressaccommodationcontact.states.State
import app.resources.navigation.destinations.IdResources

class TransitionToNewRentAmountEvent(fromState: String, toState: State) : TransitionSubflowEvent(fromState, toState) {
    /**
     * A getter without a backing field, so it reads IdResources again each time.
     */
    override val destinationFragment: Int
        get() {
            return IdResources.newRentAmountFragment
        }
}
