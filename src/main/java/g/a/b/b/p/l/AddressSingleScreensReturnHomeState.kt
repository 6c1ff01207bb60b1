package g.a.b.b.p.l

import au.gov.welsarix.centrelinkexpressplus.R

/** The address single screens return home screen of the address, accommodation and contact details flow. */
class AddressSingleScreensReturnHomeState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.return_home_fragment
}
