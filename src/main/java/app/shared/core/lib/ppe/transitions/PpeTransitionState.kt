package app.shared.core.lib.ppe.transitions

import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.lib.ppe.events.NavigateUpEvent
import au.gov.welsarix.lib.ppe.events.TransitionToViewEvent
import au.gov.welsarix.lib.ppe.states.State

/**
 * What leaving one PPE state for another does: posts the navigation event that shows the new
 * state's screen. A move the flow doesn't allow throws.
 */
abstract class PpeTransitionState {

    fun transitionTo(newState: State) {
        Logger.tag(className).log(newState.name)
        createEvent(newState).post()
    }

    protected abstract fun createEvent(newState: State): Event

    protected val className: String
        get() = javaClass.simpleName

    protected fun illegal(newState: State): Nothing =
        throw RuntimeException("Illegal state transition: From $className to ${newState.name}")
}

class InitialisingTransitionState : PpeTransitionState() {
    override fun createEvent(newState: State): Event = when (newState) {
        State.BEFORE_YOU_BEGIN -> TransitionToViewEvent(className, newState, R.id.action_initialisingFragment_to_beforeYouBeginFragment)
        State.UNABLE_TO_UPDATE -> TransitionToViewEvent(className, newState, R.id.action_initialisingFragment_to_unableToUpdateFragment)
        else -> illegal(newState)
    }
}

class BeforeYouBeginTransitionState : PpeTransitionState() {
    override fun createEvent(newState: State): Event = when (newState) {
        State.UPDATE_PERMISSION -> TransitionToViewEvent(className, newState, R.id.action_beforeYouBeginFragment_to_updatePermissionFragment)
        else -> illegal(newState)
    }
}

class UpdatePermissionTransitionState : PpeTransitionState() {
    override fun createEvent(newState: State): Event = when (newState) {
        State.BEFORE_YOU_BEGIN -> NavigateUpEvent(className, newState)
        State.RECEIPT -> TransitionToViewEvent(className, newState, R.id.action_updatePermissionFragment_to_receiptFragment)
        else -> illegal(newState)
    }
}

class UnableToUpdateTransitionState : PpeTransitionState() {
    override fun createEvent(newState: State): Event = illegal(newState)
}

class ReceiptTransitionState : PpeTransitionState() {
    override fun createEvent(newState: State): Event = when (newState) {
        State.UPDATE_PERMISSION -> NavigateUpEvent(className, newState)
        else -> illegal(newState)
    }
}
