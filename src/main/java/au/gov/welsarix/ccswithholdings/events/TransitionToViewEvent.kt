/*
 * Posted on the event bus to ask for the view matching a screen.
 */
package au.gov.welsarix.ccswithholdings.events

import au.gov.welsarix.ccswithholdings.State
import au.gov.welsarix.elvinor.common.events.Event

class TransitionToViewEvent(val state: State): Event()
