package au.gov.welsarix.elvinor.expressplus.libs.mygov.events

import au.gov.welsarix.elvinor.common.events.Event

/** The customer closed the myGov sign-in. */
class MyGovAbortLogin : Event()
