/*
 * Bundles a claim id, URL and JSON string into an Event; all three are non-null and set once in
 * its secondary constructor.
 */
package au.gov.welsarix.elvinor.ccm.events

import au.gov.welsarix.elvinor.common.events.Event

class ValidateBookAppointmentEvent : Event {
    val claimId: String
    val url: String
    val json: String

    constructor(claimId: String, url: String, json: String) : super() {
        this.claimId = claimId
        this.url = url
        this.json = json
    }
}
