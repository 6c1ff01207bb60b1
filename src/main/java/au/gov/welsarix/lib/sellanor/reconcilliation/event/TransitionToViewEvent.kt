/*
 * Event posted with the new State whenever the flow moves to another view.
 */
package au.gov.welsarix.lib.sellanor.reconcilliation.event

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.lib.sellanor.reconcilliation.State

class TransitionToViewEvent(val state: State) : Event()
