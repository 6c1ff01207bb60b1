package g.a.b.b.p.i

import au.gov.welsarix.centrelinkexpressplus.R

/** The home next steps screen of the address, accommodation and contact details flow. */
class HomeNextStepsState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.second_back_disabled_fragment
}
