/*
 * Wraps another event in eventToFire. The constructor is private, so send is the only way to
 * create and post one.
 */
package au.gov.welsarix.elvinor.expressplus.services.dls.events

import androidx.annotation.Keep

import au.gov.welsarix.elvinor.common.events.Event

@Keep
class ImportTypeSelectedEvent private constructor(
    val eventToFire: Event) : Event() {

    companion object {
        @JvmStatic fun send(eventToFire: Event) {
            ImportTypeSelectedEvent(eventToFire).post()
        }
    }
}
