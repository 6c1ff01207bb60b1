/*
 * A subflow transition event whose states live in the base class.
 */
package au.gov.welsarix.addressaccommodationcontact.events

import au.gov.welsarix.addressaccommodationcontact.states.State
import app.resources.navigation.destinations.IdResources

class TransitionToLivingCircumstancesEvent(fromState: String, toState: State) : TransitionSubflowEvent(fromState, toState) {
    /**
     * As a getter with no backing field, this returns the current IdResources value each time it
     * is read.
     */
    override val destinationFragment: Int
        get() {
            return IdResources.livingCircumstancesFragment
        }
}
