/*
 * Event carrying declaration HTML plus the accept and cancel action strings.
 */
package au.gov.welsarix.lib.sellanor.reconcilliation.event

import au.gov.welsarix.elvinor.common.events.Event

class ShowDeclarationEvent(
    val html: String,
    val acceptAction: String,
    val cancelAction: String
) : Event()
