package g.a.b.b.p.b.f.a

import au.gov.welsarix.centrelinkexpressplus.R

/** The paying for accommodation able to separate payments screen of the address, accommodation and contact details flow. */
class PayingForAccommodationAbleToSeparatePaymentsState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_paying_for_accommodation_able_to_separate_payments
}
