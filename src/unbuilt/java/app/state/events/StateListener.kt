package app.state.events

import au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.state.State

/**
 * Listener that is notified of state changes.
 */
interface StateListener {

  /**
   * Called with the state that was changed to.
   *
   * @param newState the new state.
   */
  fun postStateEvent(newState: State)

  val order: Int
}
