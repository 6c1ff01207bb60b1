package g.a.b.b.p.c.f

import au.gov.welsarix.centrelinkexpressplus.R

/** The accommodation single screens confirm homelessness screen of the address, accommodation and contact details flow. */
class AccommodationSingleScreensConfirmHomelessnessState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_accommodation_single_screens_confirm_homelessness
}
