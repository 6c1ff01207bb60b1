package g.a.b.b.p.b.f.b

import au.gov.welsarix.centrelinkexpressplus.R

/** The paying for accommodation introduction screen of the address, accommodation and contact details flow. */
class PayingForAccommodationIntroductionState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_paying_for_accommodation_introduction
}
