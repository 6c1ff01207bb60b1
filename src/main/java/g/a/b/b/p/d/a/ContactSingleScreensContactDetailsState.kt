package g.a.b.b.p.d.a

import au.gov.welsarix.centrelinkexpressplus.R

/** The contact single screens contact details screen of the address, accommodation and contact details flow. */
class ContactSingleScreensContactDetailsState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_contact_single_screens_contact_details
}
