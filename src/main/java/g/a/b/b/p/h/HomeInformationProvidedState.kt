package g.a.b.b.p.h

import au.gov.welsarix.centrelinkexpressplus.R

/** The home information provided screen of the address, accommodation and contact details flow. */
class HomeInformationProvidedState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.dynamic_title_fragment
}
