package g.a.b.b.p.b.d.f

import au.gov.welsarix.centrelinkexpressplus.R

/** The living circumstances living situation screen of the address, accommodation and contact details flow. */
class LivingCircumstancesLivingSituationState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_living_circumstances_living_situation
}
