package g.a.b.b.p.b.c.a

import au.gov.welsarix.centrelinkexpressplus.R

/** The home ownership date of purchase screen of the address, accommodation and contact details flow. */
class HomeOwnershipDateOfPurchaseState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_home_ownership_date_of_purchase
}
