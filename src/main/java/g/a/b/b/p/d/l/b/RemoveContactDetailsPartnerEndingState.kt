package g.a.b.b.p.d.l.b

import au.gov.welsarix.centrelinkexpressplus.R

/** The remove contact details partner ending screen of the address, accommodation and contact details flow. */
class RemoveContactDetailsPartnerEndingState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_remove_contact_details_partner_ending
}
