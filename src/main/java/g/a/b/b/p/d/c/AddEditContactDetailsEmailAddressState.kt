package g.a.b.b.p.d.c

import au.gov.welsarix.centrelinkexpressplus.R

/** The add edit contact details email address screen of the address, accommodation and contact details flow. */
class AddEditContactDetailsEmailAddressState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_add_edit_contact_details_email_address
}
