/*
 * Carries a State value as an Event, for posting on an event bus.
 */
package au.gov.welsarix.ccsdashboard.events

import au.gov.welsarix.ccsdashboard.State
import au.gov.welsarix.elvinor.common.events.Event

class TransitionToViewEvent(val state: State) : Event()
