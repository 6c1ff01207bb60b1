package g.a.b.b.p.b.g.e

import au.gov.welsarix.centrelinkexpressplus.R

/** The update accommodation no longer own former home screen of the address, accommodation and contact details flow. */
class UpdateAccommodationNoLongerOwnFormerHomeState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_update_accommodation_no_longer_own_former_home
}
