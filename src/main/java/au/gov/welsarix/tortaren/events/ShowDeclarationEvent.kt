/*
 * Reads declaration fields from the map on each access; a missing key or a non-String value throws
 * at that point.
 */
package au.gov.welsarix.tortaren.events

import au.gov.welsarix.elvinor.common.events.Event

class ShowDeclarationEvent(declaration: Map<String, Any>): Event() {

    val html: String by declaration
    val acceptAction: String by declaration
    val cancelAction: String by declaration
}
