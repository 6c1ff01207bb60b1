/*
 * Bundles a claim id, URL and payload string into an Event for submitting a claim; all three are
 * non-null and set once.
 */
package au.gov.welsarix.elvinor.ccm.events

import au.gov.welsarix.elvinor.common.events.Event

class SubmitClaimEvent : Event {
    val claimId: String
    val url: String
    val payload: String

    constructor(claimId: String, url: String, payload: String) : super() {
        this.claimId = claimId
        this.url = url
        this.payload = payload
    }
}
