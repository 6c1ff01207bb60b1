package g.a.b.b.p.c.h

import au.gov.welsarix.centrelinkexpressplus.R

/** The address add edit extend address screen of the address, accommodation and contact details flow. */
class AddressAddEditExtendAddressState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_address_add_edit_extend_address
}
