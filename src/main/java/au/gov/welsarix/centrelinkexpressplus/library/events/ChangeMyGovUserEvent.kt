package au.gov.welsarix.centrelinkexpressplus.library.events

import au.gov.welsarix.elvinor.common.events.Event

/** The user chose to sign in as someone else: the device's registration is to be dropped. */
class ChangeMyGovUserEvent : Event()
