package g.a.b.b.p.g

import au.gov.welsarix.centrelinkexpressplus.R

/** The home declaration screen of the address, accommodation and contact details flow. */
class HomeDeclarationState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_home_declaration
}
