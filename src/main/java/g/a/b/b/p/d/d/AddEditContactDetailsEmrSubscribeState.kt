package g.a.b.b.p.d.d

import au.gov.welsarix.centrelinkexpressplus.R

/** The add edit contact details emr subscribe screen of the address, accommodation and contact details flow. */
class AddEditContactDetailsEmrSubscribeState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_add_edit_contact_details_emr_subscribe
}
