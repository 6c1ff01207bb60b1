package au.gov.welsarix.mygov.auth.events

import au.gov.welsarix.elvinor.common.events.Event

/** Sign-in was refused at the given address. */
class DeniedEvent(val url: String?) : Event()
