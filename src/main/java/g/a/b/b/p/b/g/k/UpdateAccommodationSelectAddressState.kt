package g.a.b.b.p.b.g.k

import au.gov.welsarix.centrelinkexpressplus.R

/** The update accommodation select address screen of the address, accommodation and contact details flow. */
class UpdateAccommodationSelectAddressState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_update_accommodation_select_address
}
