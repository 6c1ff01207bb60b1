package g.a.b.b.p.b.a.g

import au.gov.welsarix.centrelinkexpressplus.R

/** The add edit sharer details relationship with sharer screen of the address, accommodation and contact details flow. */
class AddEditSharerDetailsRelationshipWithSharerState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_add_edit_sharer_details_relationship_with_sharer
}
