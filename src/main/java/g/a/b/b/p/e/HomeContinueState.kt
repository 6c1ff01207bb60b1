package g.a.b.b.p.e

import au.gov.welsarix.centrelinkexpressplus.R

/** The home continue screen of the address, accommodation and contact details flow. */
class HomeContinueState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.home_continue_fragment
}
