/*
 * Each property is delegated to the map by its own name. A missing key throws on first read, not
 * at construction.
 */
package au.gov.welsarix.activitytest.events

import au.gov.welsarix.elvinor.common.events.Event

class ShowDeclarationEvent(declaration: Map<String, String>): Event() {

    val html by declaration

    val acceptAction by declaration

    val cancelAction by declaration

}
