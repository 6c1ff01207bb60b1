package g.a.b.b.p.c.a.g

import au.gov.welsarix.centrelinkexpressplus.R

/** The address add edit address start date screen of the address, accommodation and contact details flow. */
class AddressAddEditAddressStartDateState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_address_add_edit_address_start_date
}
