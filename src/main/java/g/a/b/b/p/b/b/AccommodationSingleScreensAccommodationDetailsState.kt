package g.a.b.b.p.b.b

import au.gov.welsarix.centrelinkexpressplus.R

/** The accommodation single screens accommodation details screen of the address, accommodation and contact details flow. */
class AccommodationSingleScreensAccommodationDetailsState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_accommodation_single_screens_accommodation_details
}
