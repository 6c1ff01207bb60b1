package g.a.b.b.p.b.d.k

import au.gov.welsarix.centrelinkexpressplus.R

/** The living circumstances type of free accommodation screen of the address, accommodation and contact details flow. */
class LivingCircumstancesTypeOfFreeAccommodationState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_living_circumstances_type_of_free_accommodation
}
