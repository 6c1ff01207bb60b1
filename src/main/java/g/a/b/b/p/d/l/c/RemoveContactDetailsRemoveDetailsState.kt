package g.a.b.b.p.d.l.c

import au.gov.welsarix.centrelinkexpressplus.R

/** The remove contact details remove details screen of the address, accommodation and contact details flow. */
class RemoveContactDetailsRemoveDetailsState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_remove_contact_details_remove_details
}
