package g.a.b.b.p.b.a.n

import au.gov.welsarix.centrelinkexpressplus.R

/** The add edit sharer details who are you living with screen of the address, accommodation and contact details flow. */
class AddEditSharerDetailsWhoAreYouLivingWithState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_add_edit_sharer_details_who_are_you_living_with
}
