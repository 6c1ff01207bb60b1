/*
 * Base class for the state listeners that turn a state change into a posted navigation event.
 * onStateChanged either delegates to the subclass's createEvent or, for State.DASHBOARD, pops back
 * to the dashboard fragment.
 */
package tortarex

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger as AppLogger
import au.gov.welsarix.lib.updatecaringdetails.events.PopToStateEvent
import au.gov.welsarix.lib.updatecaringdetails.states.State
import au.gov.welsarix.centrelinkexpressplus.R

abstract class TortaRexTransition : StateListener {
  abstract fun createEvent(newState: State): Event
  override fun onStateChanged(newState: State) {
    val tag = AppLogger.tag(screenName)
    tag.debug(newState.name)
    // Instances of InitialisingTransition route DASHBOARD through createEvent as well.
    if (this is InitialisingTransition || newState != State.DASHBOARD) {
      val ev = createEvent(newState)
      ev.post()
    } else {
      val event: Event = PopToStateEvent(screenName, newState, R.id.dashboardFragment)
      event.post()
    }
  }

  val screenName: String
    get() = this.javaClass.simpleName
}
