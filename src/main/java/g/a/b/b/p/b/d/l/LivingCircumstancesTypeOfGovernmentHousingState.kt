package g.a.b.b.p.b.d.l

import au.gov.welsarix.centrelinkexpressplus.R

/** The living circumstances type of government housing screen of the address, accommodation and contact details flow. */
class LivingCircumstancesTypeOfGovernmentHousingState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_living_circumstances_type_of_government_housing
}
