package g.a.b.b.p.b.a.a

import au.gov.welsarix.centrelinkexpressplus.R

/** The add edit sharer details concerned about safety screen of the address, accommodation and contact details flow. */
class AddEditSharerDetailsConcernedAboutSafetyState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_add_edit_sharer_details_concerned_about_safety
}
