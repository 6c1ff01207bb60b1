package g.a.b.b.p.b.e.c

import au.gov.welsarix.centrelinkexpressplus.R

/** The new rent amount net amount charged screen of the address, accommodation and contact details flow. */
class NewRentAmountNetAmountChargedState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_new_rent_amount_net_amount_charged
}
