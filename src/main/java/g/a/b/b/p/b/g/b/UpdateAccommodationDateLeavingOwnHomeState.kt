package g.a.b.b.p.b.g.b

import au.gov.welsarix.centrelinkexpressplus.R

/** The update accommodation date leaving own home screen of the address, accommodation and contact details flow. */
class UpdateAccommodationDateLeavingOwnHomeState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_update_accommodation_date_leaving_own_home
}
