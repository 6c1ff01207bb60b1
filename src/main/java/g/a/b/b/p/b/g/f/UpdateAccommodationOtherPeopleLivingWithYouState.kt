package g.a.b.b.p.b.g.f

import au.gov.welsarix.centrelinkexpressplus.R

/** The update accommodation other people living with you screen of the address, accommodation and contact details flow. */
class UpdateAccommodationOtherPeopleLivingWithYouState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_update_accommodation_other_people_living_with_you
}
