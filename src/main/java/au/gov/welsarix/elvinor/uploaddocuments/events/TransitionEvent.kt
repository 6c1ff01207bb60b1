/*
 * Event carrying a State; as a plain class, equality is by identity, not by state.
 */
package au.gov.welsarix.elvinor.uploaddocuments.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.uploaddocuments.State

class TransitionEvent(val state: State) : Event()
