/*
 * Turns two raw state codes into State values when the event is built. A before-code of
 * "undefined", in any letter case, becomes State.INITIAL without going through fromCode.
 */
package au.gov.welsarix.elvinor.inm.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.inm.model.State

class StateEvent(afterState: String?, beforeState: String?) : Event() {
    val afterState: State
    val beforeState: State
    init {
        this.afterState = State.fromCode(afterState)
        this.beforeState = if(UNDEFINED.equals(beforeState, ignoreCase = true)) State.INITIAL else State.fromCode(beforeState)
    }

    companion object {
        private val UNDEFINED = "undefined"
    }
}
