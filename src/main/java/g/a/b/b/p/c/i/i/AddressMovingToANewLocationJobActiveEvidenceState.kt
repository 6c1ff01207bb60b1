package g.a.b.b.p.c.i.i

import au.gov.welsarix.centrelinkexpressplus.R

/** The address moving to a new location job active evidence screen of the address, accommodation and contact details flow. */
class AddressMovingToANewLocationJobActiveEvidenceState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_address_moving_to_a_new_location_job_active_evidence
}
