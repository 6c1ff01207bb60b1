/*
 * Event holding a claim id and URL string, both non-null and read-only.
 */
package au.gov.welsarix.elvinor.ccm.events

import au.gov.welsarix.elvinor.common.events.Event

class GetReceiptEvent(val claimId: String, val url: String) : Event()
