package g.a.b.b.p.b.g.g

import au.gov.welsarix.centrelinkexpressplus.R

/** The update accommodation other people you live with own the home screen of the address, accommodation and contact details flow. */
class UpdateAccommodationOtherPeopleYouLiveWithOwnTheHomeState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_update_accommodation_other_people_you_live_with_own_the_home
}
