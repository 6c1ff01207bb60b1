package g.a.b.b.p.d.f

import au.gov.welsarix.centrelinkexpressplus.R

/** The add edit contact details fax screen of the address, accommodation and contact details flow. */
class AddEditContactDetailsFaxState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_add_edit_contact_details_fax
}
