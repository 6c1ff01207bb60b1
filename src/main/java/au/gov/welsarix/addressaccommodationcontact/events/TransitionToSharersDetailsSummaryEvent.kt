/*
 * A subflow transition event that forwards its two constructor arguments directly to the base
 * class.
 */
package au.gov.welsarix.addressaccommodationcontact.events

import au.gov.welsarix.addressaccommodationcontact.states.State
import app.resources.navigation.destinations.IdResources

class TransitionToSharersDetailsSummaryEvent(fromState: String, toState: State) : TransitionSubflowEvent(fromState, toState) {
    /**
     * As a computed getter, this returns the IdResources id afresh each time it is accessed.
     */
    override val destinationFragment: Int
        get() {
            return IdResources.sharersDetailsSummaryFragment
        }
}
