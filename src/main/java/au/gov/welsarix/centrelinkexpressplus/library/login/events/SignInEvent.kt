package au.gov.welsarix.centrelinkexpressplus.library.login.events

import au.gov.welsarix.elvinor.common.events.Event

/** The user chose to sign in. */
class SignInEvent : Event()
