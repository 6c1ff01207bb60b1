/*
 * Carries a pop request from a named state to a target State and destination id; inclusive
 * defaults to false.
 */
package au.gov.welsarix.tortaren.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.tortaren.State

class PopToStateEvent(val fromState: String, val toState: State, val destinationId: Int, val inclusive: Boolean = false): Event()
