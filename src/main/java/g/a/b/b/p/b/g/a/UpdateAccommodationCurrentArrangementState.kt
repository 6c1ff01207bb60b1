package g.a.b.b.p.b.g.a

import au.gov.welsarix.centrelinkexpressplus.R

/** The update accommodation current arrangement screen of the address, accommodation and contact details flow. */
class UpdateAccommodationCurrentArrangementState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_update_accommodation_current_arrangement
}
