/*
 * Event announcing the flow State the view model has just entered.
 */
package au.gov.welsarix.ccsenrolment.events

import au.gov.welsarix.ccsenrolment.State
import au.gov.welsarix.elvinor.common.events.Event

class TransitionToViewEvent(val state: State) : Event()
