package g.a.b.b.p.d.g

import au.gov.welsarix.centrelinkexpressplus.R

/** The add edit contact details home phone screen of the address, accommodation and contact details flow. */
class AddEditContactDetailsHomePhoneState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_add_edit_contact_details_home_phone
}
