package g.a.b.b.p.m

import au.gov.welsarix.centrelinkexpressplus.R

/** The home review submit screen of the address, accommodation and contact details flow. */
class HomeReviewSubmitState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_home_review_submit
}
