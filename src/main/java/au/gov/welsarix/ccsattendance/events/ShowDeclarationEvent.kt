/*
 * Exposes a declaration map's html, acceptAction and cancelAction entries as properties; reading a
 * key the map lacks throws.
 */
package au.gov.welsarix.ccsattendance.events

import au.gov.welsarix.elvinor.common.events.Event

class ShowDeclarationEvent(declaration: Map<String, String>) : Event() {
    val html: String by declaration
    val acceptAction: String by declaration
    val cancelAction: String by declaration
}
