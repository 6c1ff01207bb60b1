package g.a.b.b.p.c.a.a

import au.gov.welsarix.centrelinkexpressplus.R

/** The address add edit australian address collection screen of the address, accommodation and contact details flow. */
class AddressAddEditAustralianAddressCollectionState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_address_add_edit_australian_address_collection
}
