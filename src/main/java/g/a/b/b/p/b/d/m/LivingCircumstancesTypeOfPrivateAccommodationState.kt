package g.a.b.b.p.b.d.m

import au.gov.welsarix.centrelinkexpressplus.R

/** The living circumstances type of private accommodation screen of the address, accommodation and contact details flow. */
class LivingCircumstancesTypeOfPrivateAccommodationState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_living_circumstances_type_of_private_accommodation
}
