package g.a.b.b.p.b.d.a

import au.gov.welsarix.centrelinkexpressplus.R

/** The living circumstances date started living here screen of the address, accommodation and contact details flow. */
class LivingCircumstancesDateStartedLivingHereState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_living_circumstances_date_started_living_here
}
