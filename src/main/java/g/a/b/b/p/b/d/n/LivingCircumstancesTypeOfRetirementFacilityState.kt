package g.a.b.b.p.b.d.n

import au.gov.welsarix.centrelinkexpressplus.R

/** The living circumstances type of retirement facility screen of the address, accommodation and contact details flow. */
class LivingCircumstancesTypeOfRetirementFacilityState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_living_circumstances_type_of_retirement_facility
}
