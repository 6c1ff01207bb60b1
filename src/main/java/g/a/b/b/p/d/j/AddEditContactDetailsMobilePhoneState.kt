package g.a.b.b.p.d.j

import au.gov.welsarix.centrelinkexpressplus.R

/** The add edit contact details mobile phone screen of the address, accommodation and contact details flow. */
class AddEditContactDetailsMobilePhoneState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_add_edit_contact_details_mobile_phone
}
