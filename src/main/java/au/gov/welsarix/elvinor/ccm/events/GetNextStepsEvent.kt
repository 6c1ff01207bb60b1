/*
 * Event pairing a claim id with a URL string, both non-null and read-only.
 */
package au.gov.welsarix.elvinor.ccm.events

import au.gov.welsarix.elvinor.common.events.Event

class GetNextStepsEvent(val claimId: String, val url: String) : Event()
