package g.a.b.b.p.d.k

import au.gov.welsarix.centrelinkexpressplus.R

/** The add edit contact details other phone screen of the address, accommodation and contact details flow. */
class AddEditContactDetailsOtherPhoneState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_add_edit_contact_details_other_phone
}
