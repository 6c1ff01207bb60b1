/*
 * Event with an optional claim id and GUID, each defaulting to null when omitted.
 */
package au.gov.welsarix.elvinor.ccm.events

import au.gov.welsarix.elvinor.common.events.Event

class DhsClaimTempEvent(
    val claimId: String? = null,
    val claimGuid: String? = null
) : Event()
