package g.a.b.b.p.c.a.e

import au.gov.welsarix.centrelinkexpressplus.R

/** The address add edit partner moving details screen of the address, accommodation and contact details flow. */
class AddressAddEditPartnerMovingDetailsState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_address_add_edit_partner_moving_details
}
