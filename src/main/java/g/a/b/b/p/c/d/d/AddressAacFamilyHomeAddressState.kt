package g.a.b.b.p.c.d.d

import au.gov.welsarix.centrelinkexpressplus.R

/** The address aac family home address screen of the address, accommodation and contact details flow. */
class AddressAacFamilyHomeAddressState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_address_aac_family_home_address
}
