/*
 * Holds a claim id and an appointment type as an Event; either value may be null, and both are set
 * once in the secondary constructor.
 */
package au.gov.welsarix.elvinor.ccm.events

import au.gov.welsarix.elvinor.common.events.Event

class BookAppointmentEvent : Event {
    val claimId: String?
    val appointmentType: String?

    constructor(claimId: String?, appointmentType: String?) : super() {
        this.claimId = claimId
        this.appointmentType = appointmentType
    }
}
