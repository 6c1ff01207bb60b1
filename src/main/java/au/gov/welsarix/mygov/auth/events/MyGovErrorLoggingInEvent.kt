/*
 * Event subclass that carries one non-null url string to its receivers.
 */
package au.gov.welsarix.mygov.auth.events

import au.gov.welsarix.elvinor.common.events.Event

class MyGovErrorLoggingInEvent(val url: String) : Event()
