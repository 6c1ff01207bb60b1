/*
 * An event pairing the name of the state being left with a target State and an integer destination
 * id.
 */
package au.gov.welsarix.addressaccommodationcontact.events

import au.gov.welsarix.addressaccommodationcontact.states.State
import au.gov.welsarix.elvinor.common.events.Event

class PopToStateEvent(
    val fromState: String,
    val toState: State,
    val destinationId: Int,
    val inclusive: Boolean = false
) : Event()
