/*
 * Allows only one move from the initialing screen, a forward transition to the summary fragment.
 * BaseStateNavigator routes SUMMARY here rather than popping.
 */
package app.frd.navigation

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.frd.State
import au.gov.welsarix.frd.events.TransitionToViewEvent
import au.gov.welsarix.centrelinkexpressplus.R.id as ViewIds

class InitialingStateNavigator : BaseStateNavigator() {
    override fun createTransitionEvent(newState: State): Event {
        // Any other state throws before an event exists, so navigateTo posts nothing.
        return when (newState) {
            State.SUMMARY -> TransitionToViewEvent(
                getScreenName(),
                newState,
                ViewIds.action_initialingFragment_to_summaryFragment
            )

            else -> throw RuntimeException("Illegal state transition: From ${getScreenName()} to ${newState.name}")
        }
    }
}
