package g.a.b.b.p.c.a.b

import au.gov.welsarix.centrelinkexpressplus.R

/** The address add edit address end date screen of the address, accommodation and contact details flow. */
class AddressAddEditAddressEndDateState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_address_add_edit_address_end_date
}
