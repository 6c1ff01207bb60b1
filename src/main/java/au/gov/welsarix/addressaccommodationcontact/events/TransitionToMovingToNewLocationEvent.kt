/*
 * A subflow transition event that forwards the state name and target State to its base.
 */
package au.gov.welsarix.addressaccommodationcontact.events

import au.gov.welsarix.addressaccommodationcontact.states.State
import app.resources.navigation.destinations.IdResources

class TransitionToMovingToNewLocationEvent(fromState: String, toState: State) : TransitionSubflowEvent(fromState, toState) {
    /**
     * This is recomputed on every access from IdResources, because the property has a getter and
     * no field.
     */
    override val destinationFragment: Int
        get() {
            return IdResources.movingToNewLocationFragment
        }
}
