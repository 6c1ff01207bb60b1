/*
 * Runtime exception that carries an optional Event with its message and cause; create builds one
 * with SNAEvent(true) and no cause.
 */
package au.gov.welsarix.elvinor.core

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.common.events.SNAEvent

class ServicesAusException(val event: Event? = null, val msg: String, throwable: Throwable? = null)
    : RuntimeException(msg, throwable) {

    companion object {

        @JvmStatic
        fun create(msg: String) : ServicesAusException {
            return ServicesAusException(SNAEvent(true), msg)
        }
    }
}
