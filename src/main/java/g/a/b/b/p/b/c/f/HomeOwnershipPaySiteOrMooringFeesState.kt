package g.a.b.b.p.b.c.f

import au.gov.welsarix.centrelinkexpressplus.R

/** The home ownership pay site or mooring fees screen of the address, accommodation and contact details flow. */
class HomeOwnershipPaySiteOrMooringFeesState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_home_ownership_pay_site_or_mooring_fees
}
