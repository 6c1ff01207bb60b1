/*
 * The base for transition events.
 */
package au.gov.welsarix.addressaccommodationcontact.events

import au.gov.welsarix.addressaccommodationcontact.states.State
import au.gov.welsarix.elvinor.common.events.Event

abstract class TransitionSubflowEvent(val fromState: String, val toState: State) : Event() {
    /**
     * Each subclass must supply this integer fragment id alongside the states passed in.
     */
    abstract val destinationFragment: Int
}
