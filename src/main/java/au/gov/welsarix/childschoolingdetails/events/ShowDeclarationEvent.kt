/*
 * Event built from a declaration map, whose html and action names are read through map delegation.
 */
package au.gov.welsarix.childschoolingdetails.events

import au.gov.welsarix.elvinor.common.events.Event

class ShowDeclarationEvent(declaration : Map<String, Any?>) : Event() {
    /**
     * Each delegated property looks up its own key on every read, and a missing key makes the read
     * throw.
     */
    val html : String by declaration
    val acceptAction : String by declaration
    val cancelAction : String by declaration
}
