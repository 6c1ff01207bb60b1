package g.a.b.b.p.c.d.c

import au.gov.welsarix.centrelinkexpressplus.R

/** The address aac different education provider screen of the address, accommodation and contact details flow. */
class AddressAacDifferentEducationProviderState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_address_aac_different_education_provider
}
