package g.a.b.b.p.b.a.e

import au.gov.welsarix.centrelinkexpressplus.R

/** The add edit sharer details lived at different address with sharer screen of the address, accommodation and contact details flow. */
class AddEditSharerDetailsLivedAtDifferentAddressWithSharerState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_add_edit_sharer_details_lived_at_different_address_with_sharer
}
