/*
 * Maps the state chosen after the categories-of-care screen to a navigation event. Mobility hours
 * or days per week get a TransitionToViewEvent with the matching action id, and any other state is
 * logged and then rejected with an exception.
 */
package tortarex

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger as AppLogger
import au.gov.welsarix.lib.updatecaringdetails.events.TransitionToViewEvent
import au.gov.welsarix.lib.updatecaringdetails.states.State
import au.gov.welsarix.centrelinkexpressplus.R

class CategoriesOfCareTransition : TortaRexTransition() {
  override fun createEvent(newState: State): Event =
      when (newState) {
        State.HOURS_MOBILITY -> {
          AppLogger.tag(screenName).debug(newState.name)
          TransitionToViewEvent(screenName, newState, R.id.action_categoriesOfCareFragment_to_mobilityFragment)
        }
        State.DAYS_PER_WEEK -> {
          AppLogger.tag(screenName).debug(newState.name)
          TransitionToViewEvent(screenName, newState, R.id.action_categoriesOfCareFragment_to_daysPerWeekFragment)
        }
        else -> {
          AppLogger.tag(screenName).debug(newState.name)
          // For example, State.RECEIPT fails with "Illegal state transition: From
          // CategoriesOfCareTransition to RECEIPT".
          throw RuntimeException("Illegal state transition: From $screenName to ${newState.name}")
        }
      }
}
