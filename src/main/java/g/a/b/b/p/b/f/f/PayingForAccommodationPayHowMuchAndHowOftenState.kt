package g.a.b.b.p.b.f.f

import au.gov.welsarix.centrelinkexpressplus.R

/** The paying for accommodation pay how much and how often screen of the address, accommodation and contact details flow. */
class PayingForAccommodationPayHowMuchAndHowOftenState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_paying_for_accommodation_pay_how_much_and_how_often
}
