package g.a.b.b.p.d.l.a

import au.gov.welsarix.centrelinkexpressplus.R

/** The remove contact details end date screen of the address, accommodation and contact details flow. */
class RemoveContactDetailsEndDateState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_remove_contact_details_end_date
}
