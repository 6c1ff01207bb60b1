/*
 * Event telling the view to move to the given State.
 */
package au.gov.welsarix.lib.updatecontactaddress.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.lib.updatecontactaddress.State

class TransitionToViewEvent(val state: State) : Event()
