/*
 * Reads html and action strings from the map; absent keys throw on access.
 */
package au.gov.welsarix.ccsenrolment.events

import au.gov.welsarix.elvinor.common.events.Event

class ShowDeclarationEvent(declaration: Map<String, String>) : Event() {
    val html: String by declaration
    val acceptAction: String by declaration
    val cancelAction: String by declaration
}
