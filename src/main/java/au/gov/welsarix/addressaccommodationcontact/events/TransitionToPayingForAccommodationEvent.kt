/*
 * A subflow transition event that supplies its states to the base constructor as given.
 */
package au.gov.welsarix.addressaccommodationcontact.events

import au.gov.welsarix.addressaccommodationcontact.states.State
import app.resources.navigation.destinations.IdResources

class TransitionToPayingForAccommodationEvent(fromState: String, toState: State) : TransitionSubflowEvent(fromState, toState) {
    /**
     * This fragment id comes from IdResources on each read, since the property has a custom
     * getter.
     */
    override val destinationFragment: Int
        get() {
            return IdResources.payingForAccommodationFragment
        }
}
