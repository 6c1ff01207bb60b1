package g.a.b.b.p.b.f.i

import au.gov.welsarix.centrelinkexpressplus.R

/** The paying for accommodation total amount being charged screen of the address, accommodation and contact details flow. */
class PayingForAccommodationTotalAmountBeingChargedState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_paying_for_accommodation_total_amount_being_charged
}
