package g.a.b.b.p.b.g.c

import au.gov.welsarix.centrelinkexpressplus.R

/** The update accommodation date started living here screen of the address, accommodation and contact details flow. */
class UpdateAccommodationDateStartedLivingHereState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_update_accommodation_date_started_living_here
}
