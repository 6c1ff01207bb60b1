package g.a.b.b.p.b.g.d

import au.gov.welsarix.centrelinkexpressplus.R

/** The update accommodation live on same block as parents screen of the address, accommodation and contact details flow. */
class UpdateAccommodationLiveOnSameBlockAsParentsState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_update_accommodation_live_on_same_block_as_parents
}
