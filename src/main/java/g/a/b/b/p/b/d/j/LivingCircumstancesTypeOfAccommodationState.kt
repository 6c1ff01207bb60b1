package g.a.b.b.p.b.d.j

import au.gov.welsarix.centrelinkexpressplus.R

/** The living circumstances type of accommodation screen of the address, accommodation and contact details flow. */
class LivingCircumstancesTypeOfAccommodationState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_living_circumstances_type_of_accommodation
}
