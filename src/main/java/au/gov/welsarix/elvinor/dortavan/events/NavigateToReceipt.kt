package au.gov.welsarix.elvinor.dortavan.events

import au.gov.welsarix.elvinor.common.events.Event

/**
 * Event to navigate to the Payment Destination receipt screen
 */
class NavigateToReceipt : Event()
