package g.a.b.b.p.b.g.h

import au.gov.welsarix.centrelinkexpressplus.R

/** The update accommodation pay site or mooring fees screen of the address, accommodation and contact details flow. */
class UpdateAccommodationPaySiteOrMooringFeesState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_update_accommodation_pay_site_or_mooring_fees
}
