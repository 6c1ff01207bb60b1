package g.a.b.b.p.c.g.c

import au.gov.welsarix.centrelinkexpressplus.R

/** The address confirm my gov is your partner moving with you screen of the address, accommodation and contact details flow. */
class AddressConfirmMyGovIsYourPartnerMovingWithYouState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_address_confirm_my_gov_is_your_partner_moving_with_you
}
