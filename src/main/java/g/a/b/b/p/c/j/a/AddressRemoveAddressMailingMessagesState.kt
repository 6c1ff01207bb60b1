package g.a.b.b.p.c.j.a

import au.gov.welsarix.centrelinkexpressplus.R

/** The address remove address mailing messages screen of the address, accommodation and contact details flow. */
class AddressRemoveAddressMailingMessagesState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_address_remove_address_mailing_messages
}
