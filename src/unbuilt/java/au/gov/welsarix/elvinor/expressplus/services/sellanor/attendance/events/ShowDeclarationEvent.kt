/*
 * Event exposing declaration HTML and accept and cancel actions, read from a string map.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.events

import androidx.annotation.Keep
import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event

@Keep
class ShowDeclarationEvent(
    declaration: Map<String, String>
) : Event() {
    /**
     * Each property reads the map key with its own name; a missing key throws on access.
     */
    val html by declaration
    val acceptAction by declaration
    val cancelAction by declaration
}
