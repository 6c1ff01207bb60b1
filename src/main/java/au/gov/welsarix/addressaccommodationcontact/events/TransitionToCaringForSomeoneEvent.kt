/*
 * A subflow transition event that hands both states to the base class unchanged.
 */
package au.gov.welsarix.addressaccommodationcontact.events

import au.gov.welsarix.addressaccommodationcontact.states.State
import app.resources.navigation.destinations.IdResources

class TransitionToCaringForSomeoneEvent(fromState: String, toState: State) : TransitionSubflowEvent(fromState, toState) {
    /**
     * Each access reads the id from IdResources through this getter, since there is no backing
     * field.
     */
    override val destinationFragment: Int
        get() {
            return IdResources.caringForSomeoneFragment
        }
}
