package au.gov.elvinor.paidparentalleave.events

import au.gov.welsarix.elvinor.common.events.Event

/**
 * Asks the Paid Parental Leave activity to show a new toolbar title.
 */
class TitleChangeEvent(val title: String) : Event()
