/*
 * Requests that the displayed view switch to the given State.
 */
package au.gov.welsarix.lib.requestforinformation.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.lib.requestforinformation.State

class TransitionToViewEvent(val state: State) : Event()
