package g.a.b.b.p.b.a.m

import au.gov.welsarix.centrelinkexpressplus.R

/** The add edit sharer details type of relationship with sharer screen of the address, accommodation and contact details flow. */
class AddEditSharerDetailsTypeOfRelationshipWithSharerState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_add_edit_sharer_details_type_of_relationship_with_sharer
}
