/*
 * Leaving the dashboard is allowed only to personal care, which becomes a TransitionToViewEvent
 * using the dashboard-to-personal-care action. Any other state is logged and throws a
 * RuntimeException naming both ends.
 */
package tortarex

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger as AppLogger
import au.gov.welsarix.lib.updatecaringdetails.events.TransitionToViewEvent
import au.gov.welsarix.lib.updatecaringdetails.states.State
import au.gov.welsarix.centrelinkexpressplus.R

class DashboardTransition : TortaRexTransition() {
  override fun createEvent(newState: State): Event =
      when (newState) {
        State.PERSONAL_CARE -> {
          AppLogger.tag(screenName).debug(newState.name)
          TransitionToViewEvent(screenName, newState, R.id.action_dashboard_to_personalCareFragment)
        }
        else -> {
          // The state is logged before throwing so the rejected state shows up in debug output.
          AppLogger.tag(screenName).debug(newState.name)
          throw RuntimeException("Illegal state transition: From $screenName to ${newState.name}")
        }
      }
}
