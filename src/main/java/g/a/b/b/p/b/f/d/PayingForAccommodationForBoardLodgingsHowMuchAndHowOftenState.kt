package g.a.b.b.p.b.f.d

import au.gov.welsarix.centrelinkexpressplus.R

/** The paying for accommodation for board lodgings how much and how often screen of the address, accommodation and contact details flow. */
class PayingForAccommodationForBoardLodgingsHowMuchAndHowOftenState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_paying_for_accommodation_for_board_lodgings_how_much_and_how_often
}
