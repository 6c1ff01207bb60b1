package g.a.b.b.p.d.h

import au.gov.welsarix.centrelinkexpressplus.R

/** The add edit contact details internet service provider screen of the address, accommodation and contact details flow. */
class AddEditContactDetailsInternetServiceProviderState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_add_edit_contact_details_internet_service_provider
}
