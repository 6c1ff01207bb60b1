/*
 * Event carrying declaration HTML plus the names of its accept and cancel actions.
 */
package au.gov.welsarix.lib.sellanor.withholdings.events

import au.gov.welsarix.elvinor.common.events.Event

class ShowDeclarationEvent(val html: String, val acceptAction: String, val cancelAction: String) : Event()
