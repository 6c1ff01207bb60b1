package g.a.b.b.p.b.d.g

import au.gov.welsarix.centrelinkexpressplus.R

/** The living circumstances living situation emergency accommodation screen of the address, accommodation and contact details flow. */
class LivingCircumstancesLivingSituationEmergencyAccommodationState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_living_circumstances_living_situation_emergency_accommodation
}
