package g.a.b.b.p.k

import au.gov.welsarix.centrelinkexpressplus.R

/** The home receipt screen of the address, accommodation and contact details flow. */
class HomeReceiptState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.back_disabled_fragment
}
