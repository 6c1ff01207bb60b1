package g.a.b.b.p.c.h.d

import au.gov.welsarix.centrelinkexpressplus.R

/** The address extend address different educational provider screen of the address, accommodation and contact details flow. */
class AddressExtendAddressDifferentEducationalProviderState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_address_extend_address_different_educational_provider
}
