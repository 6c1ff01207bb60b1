/*
 * Resolves where the eating-and-drinking screen goes next: personal hygiene, communication or the
 * hours dashboard, each wrapped in a TransitionToViewEvent with its action id. Any other state is
 * logged and rejected with a RuntimeException whose message names this class through screenName.
 */
package tortarex

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger as AppLogger
import au.gov.welsarix.lib.updatecaringdetails.events.TransitionToViewEvent
import au.gov.welsarix.lib.updatecaringdetails.states.State
import au.gov.welsarix.centrelinkexpressplus.R

class EatingDrinkingTransition : TortaRexTransition() {
  override fun createEvent(newState: State): Event =
      when (newState) {
        // The state HOURS_HYGIENE pairs with the personalHygieneFragment action, so the state name
        // and the destination name differ here.
        State.HOURS_HYGIENE -> {
          AppLogger.tag(screenName).debug(newState.name)
          TransitionToViewEvent(screenName, newState, R.id.action_eatingDrinkingFragment_to_personalHygieneFragment)
        }
        State.HOURS_COMMUNICATION -> {
          AppLogger.tag(screenName).debug(newState.name)
          TransitionToViewEvent(screenName, newState, R.id.action_eatingDrinkingFragment_to_communicationFragment)
        }
        State.HOURS_DASHBOARD -> {
          AppLogger.tag(screenName).debug(newState.name)
          TransitionToViewEvent(screenName, newState, R.id.action_eatingDrinkingFragment_to_hoursDashboardFragment)
        }
        else -> {
          AppLogger.tag(screenName).debug(newState.name)
          throw RuntimeException("Illegal state transition: From $screenName to ${newState.name}")
        }
      }
}
