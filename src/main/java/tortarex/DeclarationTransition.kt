/*
 * Leaves the declaration screen in one of two ways. Going back to review and submit posts a
 * NavigateUpEvent with no action id, while moving on to the receipt uses a TransitionToViewEvent
 * with the declaration-to-receipt action; any other state throws.
 */
package tortarex

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger as AppLogger
import au.gov.welsarix.lib.updatecaringdetails.events.NavigateUpEvent
import au.gov.welsarix.lib.updatecaringdetails.events.TransitionToViewEvent
import au.gov.welsarix.lib.updatecaringdetails.states.State
import au.gov.welsarix.centrelinkexpressplus.R

class DeclarationTransition : TortaRexTransition() {
  override fun createEvent(newState: State): Event =
      when (newState) {
        // Review and submit is reached by navigating up rather than by a forward action.
        State.REVIEW_AND_SUBMIT -> {
          AppLogger.tag(screenName).debug(newState.name)
          NavigateUpEvent(screenName, newState)
        }
        State.RECEIPT -> {
          AppLogger.tag(screenName).debug(newState.name)
          TransitionToViewEvent(screenName, newState, R.id.action_declarationFragment_to_receiptFragment)
        }
        else -> {
          AppLogger.tag(screenName).debug(newState.name)
          throw RuntimeException("Illegal state transition: From $screenName to ${newState.name}")
        }
      }
}
