package g.a.b.b.p.b.f.c

import au.gov.welsarix.centrelinkexpressplus.R

/** The paying for accommodation date started paying screen of the address, accommodation and contact details flow. */
class PayingForAccommodationDateStartedPayingState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_paying_for_accommodation_date_started_paying
}
