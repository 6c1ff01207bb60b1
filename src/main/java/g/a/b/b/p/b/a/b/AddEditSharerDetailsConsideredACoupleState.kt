package g.a.b.b.p.b.a.b

import au.gov.welsarix.centrelinkexpressplus.R

/** The add edit sharer details considered a couple screen of the address, accommodation and contact details flow. */
class AddEditSharerDetailsConsideredACoupleState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_add_edit_sharer_details_considered_a_couple
}
