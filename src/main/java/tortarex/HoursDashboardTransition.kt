/*
 * Fans out from the hours dashboard to each care-area screen (safety and behaviour, mobility,
 * hygiene, eating and drinking, communication, treatment), to days per week, or on to review and
 * submit. Each allowed state is logged and wrapped in a TransitionToViewEvent with the dashboard's
 * own action id for that target; anything else throws. Communication, eating and drinking,
 * personal hygiene and days per week all map State.HOURS_DASHBOARD back here, so these transitions
 * form a loop around this dashboard.
 */
package tortarex

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger as AppLogger
import au.gov.welsarix.lib.updatecaringdetails.events.TransitionToViewEvent
import au.gov.welsarix.lib.updatecaringdetails.states.State
import au.gov.welsarix.centrelinkexpressplus.R

class HoursDashboardTransition : TortaRexTransition() {
  /**
   * State.HOURS_DASHBOARD itself is not listed, so asking the dashboard to go to itself throws
   * "Illegal state transition: From HoursDashboardTransition to HOURS_DASHBOARD".
   */
  override fun createEvent(newState: State): Event =
      when (newState) {
        State.HOURS_SAFETY_AND_BEHAVIOUR -> {
          AppLogger.tag(screenName).debug(newState.name)
          TransitionToViewEvent(screenName, newState, R.id.action_hoursDashboardFragment_to_safetyBehaviourFragment)
        }
        State.HOURS_MOBILITY -> {
          AppLogger.tag(screenName).debug(newState.name)
          TransitionToViewEvent(screenName, newState, R.id.action_hoursDashboardFragment_to_mobilityFragment)
        }
        State.DAYS_PER_WEEK -> {
          AppLogger.tag(screenName).debug(newState.name)
          TransitionToViewEvent(screenName, newState, R.id.action_hoursDashboardFragment_to_daysPerWeekFragment)
        }
        State.HOURS_HYGIENE -> {
          AppLogger.tag(screenName).debug(newState.name)
          TransitionToViewEvent(screenName, newState, R.id.action_hoursDashboardFragment_to_personalHygieneFragment)
        }
        State.HOURS_EATING_AND_DRINKING -> {
          AppLogger.tag(screenName).debug(newState.name)
          TransitionToViewEvent(screenName, newState, R.id.action_hoursDashboardFragment_to_eatingDrinkingFragment)
        }
        State.HOURS_COMMUNICATION -> {
          AppLogger.tag(screenName).debug(newState.name)
          TransitionToViewEvent(screenName, newState, R.id.action_hoursDashboardFragment_to_communicationFragment)
        }
        State.HOURS_TREATMENT -> {
          AppLogger.tag(screenName).debug(newState.name)
          TransitionToViewEvent(screenName, newState, R.id.action_hoursDashboardFragment_to_treatmentFragment)
        }
        // Among the transitions shown, this is the only forward route to review and submit.
        State.REVIEW_AND_SUBMIT -> {
          AppLogger.tag(screenName).debug(newState.name)
          TransitionToViewEvent(screenName, newState, R.id.action_hoursDashboardFragment_to_reviewSubmitFragment)
        }
        else -> {
          AppLogger.tag(screenName).debug(newState.name)
          throw RuntimeException("Illegal state transition: From $screenName to ${newState.name}")
        }
      }
}
