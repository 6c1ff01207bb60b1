package g.a.b.b.p.c.j.b

import au.gov.welsarix.centrelinkexpressplus.R

/** The address remove address remove address screen of the address, accommodation and contact details flow. */
class AddressRemoveAddressRemoveAddressState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_address_remove_address_remove_address
}
