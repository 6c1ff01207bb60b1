/*
 * Event carrying the URL to retrieve from after repayments have been adjusted.
 */
package au.gov.welsarix.elvinor.advances.events

import au.gov.welsarix.elvinor.common.events.Event

class RetrieveAfterAdjustRepaymentsEvent(val url: String) : Event()
