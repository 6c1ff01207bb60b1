package g.a.b.b.p.b.g.l

import au.gov.welsarix.centrelinkexpressplus.R

/** The update accommodation who do you live with screen of the address, accommodation and contact details flow. */
class UpdateAccommodationWhoDoYouLiveWithState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_update_accommodation_who_do_you_live_with
}
