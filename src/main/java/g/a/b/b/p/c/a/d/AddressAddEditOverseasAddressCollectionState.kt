package g.a.b.b.p.c.a.d

import au.gov.welsarix.centrelinkexpressplus.R

/** The address add edit overseas address collection screen of the address, accommodation and contact details flow. */
class AddressAddEditOverseasAddressCollectionState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_address_add_edit_overseas_address_collection
}
