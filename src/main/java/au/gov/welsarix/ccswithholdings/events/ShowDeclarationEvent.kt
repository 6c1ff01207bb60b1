/*
 * Carries the declaration HTML and its accept and cancel action strings to subscribers.
 */
package au.gov.welsarix.ccswithholdings.events

import au.gov.welsarix.elvinor.common.events.Event

class ShowDeclarationEvent(val html: String, val acceptAction: String, val cancelAction: String): Event()
