package g.a.b.b.p.d.m

import au.gov.welsarix.centrelinkexpressplus.R

/** The add edit contact details same for partner screen of the address, accommodation and contact details flow. */
class AddEditContactDetailsSameForPartnerState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_add_edit_contact_details_same_for_partner
}
