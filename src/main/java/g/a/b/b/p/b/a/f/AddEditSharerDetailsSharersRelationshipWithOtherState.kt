package g.a.b.b.p.b.a.f

import au.gov.welsarix.centrelinkexpressplus.R

/** The add edit sharer details sharer s relationship with other screen of the address, accommodation and contact details flow. */
class AddEditSharerDetailsSharersRelationshipWithOtherState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_add_edit_sharer_details_sharer_s_relationship_with_other
}
