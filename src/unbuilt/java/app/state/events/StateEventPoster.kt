/*
 * Base for state listeners that log each new state and post a sticky event. Subclasses decide
 * which event by implementing createEvent.
 */
package app.state.events

import app.transition.InitialStateTransition
import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLogger
import au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.state.State

abstract class StateEventPoster : StateListener {

  /**
   * Uses the runtime subclass's simple name, so log lines show which poster received the state.
   */
  private val logTag: String = this::class.java.simpleName

  abstract fun createEvent(newState: State): Event

  override fun postStateEvent(newState: State) {
    AppLogger.tag(logTag).debug("newStateReceived ${newState.name}")

    // Whether or not this is an InitialStateTransition, the created event is posted as sticky in
    // the same way.
    when (this) {
      is InitialStateTransition -> createEvent(newState).postSticky()
      else -> createEvent(newState).postSticky()
    }
  }
}
