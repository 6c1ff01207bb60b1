/*
 * Event naming which of seven advance screens, such as SUMMARY or INSTALMENTS, should refresh.
 */
package au.gov.welsarix.elvinor.advances.events

import au.gov.welsarix.elvinor.common.events.Event

class RefreshEvent(val screen: RefreshScreen) : Event() {
    enum class RefreshScreen {
        SUMMARY, AFFORDABILITY, ADVANCE_AMOUNT, NDIS, ACTIVITIES, FUTURE_ACTIVITY, INSTALMENTS
    }
}
