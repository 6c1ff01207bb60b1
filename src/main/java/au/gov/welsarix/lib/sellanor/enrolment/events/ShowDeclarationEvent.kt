/*
 * Carries a declaration map, and each property reads its own key from it. Reading a key that is
 * absent throws NoSuchElementException.
 */
package au.gov.welsarix.lib.sellanor.enrolment.events

import au.gov.welsarix.elvinor.common.events.Event

class ShowDeclarationEvent(declaration: Map<String, String>): Event() {
    val html by declaration
    val acceptAction by declaration
    val cancelAction by declaration
}
