/*
 * Event that turns raw before and after state codes into `State` values, leaving either one null
 * when its code is missing or says "undefined".
 */
package au.gov.welsarix.elvinor.nltr.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.nltr.model.State

class StateEvent(afterStr: String?, beforeStr: String?) : Event() {
    companion object {
        private const val UNDEFINED = "undefined"
    }

    var afterState: State? = null
    var beforeState: State? = null

    /**
     * Null or "undefined" in any letter case leaves the state null. Any other string goes to
     * `State.fromCode`, which matches case exactly and throws `IllegalArgumentException` on an
     * unknown code, so "review" would fail while "REVIEW" works.
     */
    init {
        if (afterStr != null && !afterStr.equals(UNDEFINED, ignoreCase = true)) {
            this.afterState = State.fromCode(afterStr)
        }
        if (beforeStr != null && !beforeStr.equals(UNDEFINED, ignoreCase = true)) {
            this.beforeState = State.fromCode(beforeStr)
        }
    }
}
