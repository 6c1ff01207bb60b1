package au.gov.welsarix.lib.updatecaringdetails.events

import au.gov.welsarix.elvinor.common.events.Event

/**
 * Asks the caring details activity to show a new toolbar title.
 */
class TitleChangeEvent(val title: String) : Event()
