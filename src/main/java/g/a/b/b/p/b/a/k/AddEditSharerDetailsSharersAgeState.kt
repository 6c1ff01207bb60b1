package g.a.b.b.p.b.a.k

import au.gov.welsarix.centrelinkexpressplus.R

/** The add edit sharer details sharer s age screen of the address, accommodation and contact details flow. */
class AddEditSharerDetailsSharersAgeState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_add_edit_sharer_details_sharer_s_age
}
