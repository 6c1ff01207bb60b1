/*
 * Chooses the navigation event for leaving the communication screen. Eating and drinking,
 * treatment and the hours dashboard each map to a TransitionToViewEvent carrying screenName, the
 * new state and the matching action id; every other state is logged and then throws.
 */
package tortarex

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger as AppLogger
import au.gov.welsarix.lib.updatecaringdetails.events.TransitionToViewEvent
import au.gov.welsarix.lib.updatecaringdetails.states.State
import au.gov.welsarix.centrelinkexpressplus.R

class CommunicationTransition : TortaRexTransition() {
  /**
   * Each branch logs the state name again, because onStateChanged in the base class has already
   * logged it once before calling here.
   */
  override fun createEvent(newState: State): Event {
    return when (newState) {
      State.HOURS_EATING_AND_DRINKING -> {
        AppLogger.tag(screenName).debug(newState.name)
        TransitionToViewEvent(screenName, newState, R.id.action_communicationFragment_to_eatingDrinkingFragment)
      }
      State.HOURS_TREATMENT -> {
        AppLogger.tag(screenName).debug(newState.name)
        TransitionToViewEvent(screenName, newState, R.id.action_communicationFragment_to_treatmentFragment)
      }
      State.HOURS_DASHBOARD -> {
        AppLogger.tag(screenName).debug(newState.name)
        TransitionToViewEvent(screenName, newState, R.id.action_communicationFragment_to_hoursDashboardFragment)
      }
      else -> {
        AppLogger.tag(screenName).debug(newState.name)
        throw RuntimeException("Illegal state transition: From $screenName to ${newState.name}")
      }
    }
  }
}
