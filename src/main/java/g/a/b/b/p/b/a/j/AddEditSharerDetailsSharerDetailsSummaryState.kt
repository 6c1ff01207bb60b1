package g.a.b.b.p.b.a.j

import au.gov.welsarix.centrelinkexpressplus.R

/** The add edit sharer details sharer details summary screen of the address, accommodation and contact details flow. */
class AddEditSharerDetailsSharerDetailsSummaryState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_add_edit_sharer_details_sharer_details_summary
}
