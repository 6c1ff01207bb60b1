/*
 * An event that carries nothing but the name of the state it was raised from.
 */
package au.gov.welsarix.addressaccommodationcontact.events

import au.gov.welsarix.elvinor.common.events.Event

class ShowReturnHomeScreenEvent(val fromState: String) : Event()
