package g.a.b.b.p.b.f.g

import au.gov.welsarix.centrelinkexpressplus.R

/** The paying for accommodation paying for what screen of the address, accommodation and contact details flow. */
class PayingForAccommodationPayingForWhatState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_paying_for_accommodation_paying_for_what
}
