package au.gov.welsarix.centrelinkexpressplus.events

import au.gov.welsarix.elvinor.common.events.Event

//notifies ContactAddress updated
class UpdateContactAddressEvent : Event()
