/*
 * Event that wraps one non-null State value for whatever handles it.
 */
package au.gov.welsarix.immunisation.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.immunisation.State

class TransitionEvent(val state: State) : Event()
