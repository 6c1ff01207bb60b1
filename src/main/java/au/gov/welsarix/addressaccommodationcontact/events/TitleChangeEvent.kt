package au.gov.welsarix.addressaccommodationcontact.events

import au.gov.welsarix.elvinor.common.events.Event

/**
 * Asks the address, accommodation and contact details activity to show a new toolbar title.
 */
class TitleChangeEvent(val title: String) : Event()
