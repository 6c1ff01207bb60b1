package g.a.b.b.p.c.h.f

import au.gov.welsarix.centrelinkexpressplus.R

/** The address extend address mailing messages screen of the address, accommodation and contact details flow. */
class AddressExtendAddressMailingMessagesState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_address_extend_address_mailing_messages
}
