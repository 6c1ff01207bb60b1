package g.a.b.b.p.b.e.a

import au.gov.welsarix.centrelinkexpressplus.R

/** The new rent amount date rent started screen of the address, accommodation and contact details flow. */
class NewRentAmountDateRentStartedState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_new_rent_amount_date_rent_started
}
