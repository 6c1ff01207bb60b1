/*
 * Rejects every transition. navigateTo throws for any state except SUMMARY, which the base class
 * pops to instead.
 */
package app.frd.navigation

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.frd.State

class UnsupportedStateNavigator : BaseStateNavigator() {
    override fun createTransitionEvent(newState: State): Event {
        throw RuntimeException("Illegal state transition: From ${getScreenName()} to ${newState.name}")
    }
}
