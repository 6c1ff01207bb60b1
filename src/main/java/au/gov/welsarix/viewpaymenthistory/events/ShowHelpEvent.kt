package au.gov.welsarix.viewpaymenthistory.events

import au.gov.welsarix.elvinor.common.events.Event

/**
 * Requests that help be shown.
 */
class ShowHelpEvent() : Event()
