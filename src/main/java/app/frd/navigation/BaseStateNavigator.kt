/*
 * Logs each requested state, then posts exactly one navigation event. SUMMARY becomes a pop back
 * to the summary fragment, except from the initialing navigator; every other state uses the event
 * the subclass builds.
 */
package app.frd.navigation

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.services.frd.State
import au.gov.welsarix.frd.events.PopToStateEvent
import au.gov.welsarix.centrelinkexpressplus.R.id as ViewIds

abstract class BaseStateNavigator : StateNavigator {
    override fun navigateTo(newState: State) {
        Logger.tag(getScreenName()).log(newState.name)

        // The initialing navigator is excluded, so its SUMMARY request reaches
        // createTransitionEvent and gets a forward transition instead of a pop.
        if (this !is InitialingStateNavigator && newState == State.SUMMARY) {
            PopToStateEvent(
                getScreenName(),
                newState,
                ViewIds.summaryFragment
            ).post()
        } else {
            createTransitionEvent(newState).post()
        }
    }

    fun getScreenName(): String {
        // The subclass's simple name serves as both the log tag and the screen name carried by
        // events.
        return this::class.java.simpleName
    }

    abstract fun createTransitionEvent(newState: State): Event
}
