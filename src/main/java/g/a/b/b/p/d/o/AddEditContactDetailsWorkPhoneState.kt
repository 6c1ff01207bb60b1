package g.a.b.b.p.d.o

import au.gov.welsarix.centrelinkexpressplus.R

/** The add edit contact details work phone screen of the address, accommodation and contact details flow. */
class AddEditContactDetailsWorkPhoneState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_add_edit_contact_details_work_phone
}
