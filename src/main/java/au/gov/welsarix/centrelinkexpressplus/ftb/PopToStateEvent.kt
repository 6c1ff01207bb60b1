package au.gov.welsarix.centrelinkexpressplus.ftb

import au.gov.welsarix.elvinor.common.events.Event

/**
 * The event used to tell the app to pop back to the specified state
 */
class PopToStateEvent(val fromState: String, val toState: State, val inclusive: Boolean = false) : Event() {
    /**
     * Taken from the target state's FtbState.
     */
    val viewId: Int
        get() = toState.viewId
}
