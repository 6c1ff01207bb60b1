/*
 * Routes away from the days-per-week screen. Shared care, shared carer address, know address,
 * categories of care, hours per week and the hours dashboard each map to their own action id
 * inside a TransitionToViewEvent. Unlisted states are logged and raise a RuntimeException, which
 * propagates out of onStateChanged before any event is posted.
 */
package tortarex

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger as AppLogger
import au.gov.welsarix.lib.updatecaringdetails.events.TransitionToViewEvent
import au.gov.welsarix.lib.updatecaringdetails.states.State
import au.gov.welsarix.centrelinkexpressplus.R

class DaysPerWeekTransition : TortaRexTransition() {
  /**
   * The event's first argument is screenName, so events from here carry "DaysPerWeekTransition" as
   * their source, and each action id names the route from the days-per-week fragment to that
   * target.
   */
  override fun createEvent(newState: State): Event =
      when (newState) {
        State.SHARED_CARE -> {
          AppLogger.tag(screenName).debug(newState.name)
          TransitionToViewEvent(screenName, newState, R.id.action_daysPerWeekFragment_to_sharedCareFragment)
        }
        State.SHARED_CARER_ADDRESS -> {
          AppLogger.tag(screenName).debug(newState.name)
          TransitionToViewEvent(screenName, newState, R.id.action_daysPerWeekFragment_to_sharedCarerAddressFragment)
        }
        State.KNOW_ADDRESS -> {
          AppLogger.tag(screenName).debug(newState.name)
          TransitionToViewEvent(screenName, newState, R.id.action_daysPerWeekFragment_to_knowAddressFragment)
        }
        State.CATEGORIES_OF_CARE -> {
          AppLogger.tag(screenName).debug(newState.name)
          TransitionToViewEvent(screenName, newState, R.id.action_daysPerWeekFragment_to_categoriesOfCareFragment)
        }
        State.HOURS_PER_WEEK -> {
          AppLogger.tag(screenName).debug(newState.name)
          TransitionToViewEvent(screenName, newState, R.id.action_daysPerWeekFragment_to_hoursPerWeekFragment)
        }
        State.HOURS_DASHBOARD -> {
          AppLogger.tag(screenName).debug(newState.name)
          TransitionToViewEvent(screenName, newState, R.id.action_daysPerWeekFragment_to_hoursDashboardFragment)
        }
        else -> {
          AppLogger.tag(screenName).debug(newState.name)
          throw RuntimeException("Illegal state transition: From $screenName to ${newState.name}")
        }
      }
}
