/*
 * Event naming the dashboard State the view should now show.
 */
package au.gov.welsarix.lib.sellanor.dashboard.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.lib.sellanor.dashboard.State

class TransitionToViewEvent(val state: State) : Event()
