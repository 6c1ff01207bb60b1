/*
 * Holds a model plus accept and cancel actions read from the declaration map, which throws if a
 * key is missing.
 */
package au.gov.welsarix.lib.requestforinformation.events

import au.gov.welsarix.elvinor.common.events.Event

class ShowDeclarationEvent(declaration: Map<String, Any>, val model: Any) : Event() {

    val acceptAction: Any by declaration
    val cancelAction: Any by declaration
}
