package au.gov.welsarix.centrelinkexpressplus.events

import au.gov.welsarix.elvinor.common.events.Event

/**
 * Navigation bar click event, from origin to destination
 */
class NavBarClickedEvent(val origin: Int, val destination: Int) : Event() {

    /**
     * True when the clicked item is the current one, for example origin 2 and destination 2.
     */
    fun isAlreadyActive(): Boolean {
        return origin == destination
    }

    companion object {
        const val TAG = "NavBarEvent"
    }
}
