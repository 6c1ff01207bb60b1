/*
 * Event carrying the new State as its only, non-null value.
 */
package au.gov.welsarix.elvinor.ccm.events

import au.gov.welsarix.elvinor.ccm.State
import au.gov.welsarix.elvinor.common.events.Event

class  StateChangeEvent(val state: State) : Event()
