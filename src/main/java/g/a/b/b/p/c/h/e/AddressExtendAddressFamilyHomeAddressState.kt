package g.a.b.b.p.c.h.e

import au.gov.welsarix.centrelinkexpressplus.R

/** The address extend address family home address screen of the address, accommodation and contact details flow. */
class AddressExtendAddressFamilyHomeAddressState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_address_extend_address_family_home_address
}
