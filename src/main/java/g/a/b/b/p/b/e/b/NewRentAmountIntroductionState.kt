package g.a.b.b.p.b.e.b

import au.gov.welsarix.centrelinkexpressplus.R

/** The new rent amount introduction screen of the address, accommodation and contact details flow. */
class NewRentAmountIntroductionState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_new_rent_amount_introduction
}
