package g.a.b.b.p.b.e.d

import au.gov.welsarix.centrelinkexpressplus.R

/** The new rent amount total amount charged screen of the address, accommodation and contact details flow. */
class NewRentAmountTotalAmountChargedState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_new_rent_amount_total_amount_charged
}
