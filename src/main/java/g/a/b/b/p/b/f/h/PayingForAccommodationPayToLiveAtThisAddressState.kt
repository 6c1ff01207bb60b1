package g.a.b.b.p.b.f.h

import au.gov.welsarix.centrelinkexpressplus.R

/** The paying for accommodation pay to live at this address screen of the address, accommodation and contact details flow. */
class PayingForAccommodationPayToLiveAtThisAddressState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_paying_for_accommodation_pay_to_live_at_this_address
}
