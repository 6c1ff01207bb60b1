package g.a.b.b.p.b.a.h

import au.gov.welsarix.centrelinkexpressplus.R

/** The add edit sharer details share parenting with sharer screen of the address, accommodation and contact details flow. */
class AddEditSharerDetailsShareParentingWithSharerState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_add_edit_sharer_details_share_parenting_with_sharer
}
