/*
 * Decides the next screen after personal hygiene: mobility, eating and drinking or the hours
 * dashboard. Each is turned into a TransitionToViewEvent with the personal-hygiene action for that
 * target. Other states are logged and throw a RuntimeException naming PersonalHygieneTransition
 * and the state.
 */
package tortarex

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger as AppLogger
import au.gov.welsarix.lib.updatecaringdetails.events.TransitionToViewEvent
import au.gov.welsarix.lib.updatecaringdetails.states.State
import au.gov.welsarix.centrelinkexpressplus.R

class PersonalHygieneTransition : TortaRexTransition() {
  /**
   * With EatingDrinkingTransition this forms a back-and-forth pair: hygiene can go to eating and
   * drinking, and that screen can return to hygiene.
   */
  override fun createEvent(newState: State): Event =
      when (newState) {
        State.HOURS_MOBILITY -> {
          AppLogger.tag(screenName).debug(newState.name)
          TransitionToViewEvent(screenName, newState, R.id.action_personalHygieneFragment_to_mobilityFragment)
        }
        State.HOURS_EATING_AND_DRINKING -> {
          AppLogger.tag(screenName).debug(newState.name)
          TransitionToViewEvent(screenName, newState, R.id.action_personalHygieneFragment_to_eatingDrinkingFragment)
        }
        State.HOURS_DASHBOARD -> {
          AppLogger.tag(screenName).debug(newState.name)
          TransitionToViewEvent(screenName, newState, R.id.action_personalHygieneFragment_to_hoursDashboardFragment)
        }
        else -> {
          AppLogger.tag(screenName).debug(newState.name)
          throw RuntimeException("Illegal state transition: From $screenName to ${newState.name}")
        }
      }
}
