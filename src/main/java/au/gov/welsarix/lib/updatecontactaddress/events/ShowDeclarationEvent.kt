/*
 * Event carrying a declaration's accept and cancel actions plus an unused model.
 */
package au.gov.welsarix.lib.updatecontactaddress.events

import au.gov.welsarix.elvinor.common.events.Event

class ShowDeclarationEvent(
  declaration: Map<String, Any>,
  @Suppress("unused")
  val model: Any
) : Event() {
  /**
   * Reads the map entry keyed "acceptAction" and throws if that key is absent.
   */
  val acceptAction by declaration
  val cancelAction by declaration
}
