package g.a.b.b.p.c.a.c

import au.gov.welsarix.centrelinkexpressplus.R

/** The address add edit mailing options screen of the address, accommodation and contact details flow. */
class AddressAddEditMailingOptionsState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_address_add_edit_mailing_options
}
