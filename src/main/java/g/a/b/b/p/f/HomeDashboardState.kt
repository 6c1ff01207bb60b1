package g.a.b.b.p.f

import au.gov.welsarix.centrelinkexpressplus.R

/** The home dashboard screen of the address, accommodation and contact details flow. */
class HomeDashboardState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.dashboard_fragment
}
