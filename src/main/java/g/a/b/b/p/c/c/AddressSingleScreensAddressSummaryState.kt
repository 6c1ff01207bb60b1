package g.a.b.b.p.c.c

import au.gov.welsarix.centrelinkexpressplus.R

/** The address single screens address summary screen of the address, accommodation and contact details flow. */
class AddressSingleScreensAddressSummaryState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_address_single_screens_address_summary
}
