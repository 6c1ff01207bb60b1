package g.a.b.b.p.j

import au.gov.welsarix.centrelinkexpressplus.R

/** The home not eligible screen of the address, accommodation and contact details flow. */
class HomeNotEligibleState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.close_on_back_fragment
}
