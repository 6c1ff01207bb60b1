package g.a.b.b.n

import au.gov.welsarix.centrelinkexpressplus.R

/** The loading screen the flow starts on. */
class InitialState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.top_level_fragment
}
