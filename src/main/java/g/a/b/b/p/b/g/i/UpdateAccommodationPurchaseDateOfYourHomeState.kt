package g.a.b.b.p.b.g.i

import au.gov.welsarix.centrelinkexpressplus.R

/** The update accommodation purchase date of your home screen of the address, accommodation and contact details flow. */
class UpdateAccommodationPurchaseDateOfYourHomeState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_update_accommodation_purchase_date_of_your_home
}
