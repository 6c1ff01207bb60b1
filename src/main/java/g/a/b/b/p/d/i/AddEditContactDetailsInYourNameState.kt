package g.a.b.b.p.d.i

import au.gov.welsarix.centrelinkexpressplus.R

/** The add edit contact details in your name screen of the address, accommodation and contact details flow. */
class AddEditContactDetailsInYourNameState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_add_edit_contact_details_in_your_name
}
