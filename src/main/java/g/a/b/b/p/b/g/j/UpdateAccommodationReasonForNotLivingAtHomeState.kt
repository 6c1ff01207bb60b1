package g.a.b.b.p.b.g.j

import au.gov.welsarix.centrelinkexpressplus.R

/** The update accommodation reason for not living at home screen of the address, accommodation and contact details flow. */
class UpdateAccommodationReasonForNotLivingAtHomeState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_update_accommodation_reason_for_not_living_at_home
}
