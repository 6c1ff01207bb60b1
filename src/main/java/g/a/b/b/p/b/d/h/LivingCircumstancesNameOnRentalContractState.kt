package g.a.b.b.p.b.d.h

import au.gov.welsarix.centrelinkexpressplus.R

/** The living circumstances name on rental contract screen of the address, accommodation and contact details flow. */
class LivingCircumstancesNameOnRentalContractState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_living_circumstances_name_on_rental_contract
}
