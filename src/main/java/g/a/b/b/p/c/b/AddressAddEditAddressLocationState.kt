package g.a.b.b.p.c.b

import au.gov.welsarix.centrelinkexpressplus.R

/** The address add edit address location screen of the address, accommodation and contact details flow. */
class AddressAddEditAddressLocationState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_address_add_edit_address_location
}
