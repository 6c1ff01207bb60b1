/*
 * Event that names the State the screen should move to.
 */
package au.gov.welsarix.childschoolingdetails.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.childschoolingdetails.State

class TransitionToViewEvent(val state: State) : Event()
