/*
 * Routes a requested state from this screen to one of three forward navigation actions, logging
 * the request under screenName before choosing. Each accepted state maps to exactly one action id,
 * and anything else throws a RuntimeException.
 */
package tortarex

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger as DhsLogger
import au.gov.welsarix.lib.updatecaringdetails.events.TransitionToViewEvent
import au.gov.welsarix.lib.updatecaringdetails.states.State
import au.gov.welsarix.centrelinkexpressplus.R

class MobilityTransition : TortaRexTransition() {
    override fun createEvent(newState: State): Event {
        DhsLogger.tag(this.screenName).log(newState.name)

        return when (newState) {
            // TransitionToViewEvent arguments are given by position here: source screen name, then
            // target state, then action id.
            State.CATEGORIES_OF_CARE -> TransitionToViewEvent(
                this.screenName,
                newState,
                R.id.action_mobilityFragment_to_categoriesOfCareFragment
            )

            State.HOURS_DASHBOARD -> TransitionToViewEvent(
                this.screenName,
                newState,
                R.id.action_mobilityFragment_to_hoursDashboardFragment
            )

            // HOURS_HYGIENE is served by the action that leads to personalHygieneFragment.
            State.HOURS_HYGIENE -> TransitionToViewEvent(
                this.screenName,
                newState,
                R.id.action_mobilityFragment_to_personalHygieneFragment
            )

            else -> {
                throw RuntimeException("Illegal state transition: From ${this.screenName} to ${newState.name}")
            }
        }
    }
}
