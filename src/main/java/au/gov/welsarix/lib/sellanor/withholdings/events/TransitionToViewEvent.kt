/*
 * Event naming the State that the withholdings screen should now show.
 */
package au.gov.welsarix.lib.sellanor.withholdings.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.lib.sellanor.withholdings.State

class TransitionToViewEvent(val state: State) : Event()
