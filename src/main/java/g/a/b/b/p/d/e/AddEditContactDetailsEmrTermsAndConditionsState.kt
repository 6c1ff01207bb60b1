package g.a.b.b.p.d.e

import au.gov.welsarix.centrelinkexpressplus.R

/** The add edit contact details emr terms and conditions screen of the address, accommodation and contact details flow. */
class AddEditContactDetailsEmrTermsAndConditionsState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_add_edit_contact_details_emr_terms_and_conditions
}
