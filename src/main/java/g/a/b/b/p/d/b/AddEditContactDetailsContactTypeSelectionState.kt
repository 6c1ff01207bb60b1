package g.a.b.b.p.d.b

import au.gov.welsarix.centrelinkexpressplus.R

/** The add edit contact details contact type selection screen of the address, accommodation and contact details flow. */
class AddEditContactDetailsContactTypeSelectionState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_add_edit_contact_details_contact_type_selection
}
