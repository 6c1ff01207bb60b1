/*
 * An event whose only payload is the string name of the state that raised it.
 */
package au.gov.welsarix.addressaccommodationcontact.events

import au.gov.welsarix.elvinor.common.events.Event

class ShowContinueScreenEvent(val fromState: String) : Event()
