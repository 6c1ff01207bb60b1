package g.a.b.b.p.c.a.f

import au.gov.welsarix.centrelinkexpressplus.R

/** The address add edit rapid address collection screen of the address, accommodation and contact details flow. */
class AddressAddEditRapidAddressCollectionState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_address_add_edit_rapid_address_collection
}
