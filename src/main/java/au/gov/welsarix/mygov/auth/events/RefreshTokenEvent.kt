package au.gov.welsarix.mygov.auth.events

import au.gov.welsarix.elvinor.common.events.Event

/** Sign-in handed back a refresh token to keep for the next sign-in. */
class RefreshTokenEvent(val token: String?) : Event()
