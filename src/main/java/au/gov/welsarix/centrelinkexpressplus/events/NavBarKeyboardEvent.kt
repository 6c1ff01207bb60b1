package au.gov.welsarix.centrelinkexpressplus.events

import au.gov.welsarix.elvinor.common.events.Event

/**
 * This event is sent to control the NavigationBar behavior.
 */
class NavBarKeyboardEvent(val isKeyboardVisible: Boolean) : Event() {

}
