package g.a.b.b.p.c.g.b

import au.gov.welsarix.centrelinkexpressplus.R

/** The address confirm my gov introduction screen of the address, accommodation and contact details flow. */
class AddressConfirmMyGovIntroductionState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_address_confirm_my_gov_introduction
}
