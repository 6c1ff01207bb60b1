package g.a.b.b.p.d.n

import au.gov.welsarix.centrelinkexpressplus.R

/** The add edit contact details silent number screen of the address, accommodation and contact details flow. */
class AddEditContactDetailsSilentNumberState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_add_edit_contact_details_silent_number
}
