/*
 * Event whose html, acceptAction and cancelAction are read from the declaration map by key on each
 * access, so a key missing from the map throws when that property is read.
 */
package au.gov.welsarix.lib.sellanor.attendance.events

import au.gov.welsarix.elvinor.common.events.Event

class ShowDeclarationEvent(declaration: Map<String, String>) : Event() {
    val html by declaration
    val acceptAction by declaration
    val cancelAction by declaration
}
