package g.a.b.b.p.b.a.c

import au.gov.welsarix.centrelinkexpressplus.R

/** The add edit sharer details date sharer s moved in screen of the address, accommodation and contact details flow. */
class AddEditSharerDetailsDateSharersMovedInState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_add_edit_sharer_details_date_sharer_s_moved_in
}
