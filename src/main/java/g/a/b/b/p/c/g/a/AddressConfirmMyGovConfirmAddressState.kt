package g.a.b.b.p.c.g.a

import au.gov.welsarix.centrelinkexpressplus.R

/** The address confirm my gov confirm address screen of the address, accommodation and contact details flow. */
class AddressConfirmMyGovConfirmAddressState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_address_confirm_my_gov_confirm_address
}
