package au.gov.welsarix.tortaren.events

import au.gov.welsarix.elvinor.common.events.Event

/**
 * Asks the study details activity to show a new toolbar title.
 */
class TitleChangeEvent(val title: String) : Event()
