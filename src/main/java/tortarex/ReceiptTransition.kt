/*
 * Handles exits from this screen: DECLARATION goes back with a NavigateUpEvent, and DASHBOARD
 * moves forward through a navigation action. The requested state is logged under screenName before
 * the choice is made.
 */
package tortarex

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger as DhsLogger
import au.gov.welsarix.lib.updatecaringdetails.events.NavigateUpEvent
import au.gov.welsarix.lib.updatecaringdetails.events.TransitionToViewEvent
import au.gov.welsarix.lib.updatecaringdetails.states.State
import au.gov.welsarix.centrelinkexpressplus.R

class ReceiptTransition : TortaRexTransition() {

    override fun createEvent(newState: State): Event {
        DhsLogger.tag(this.screenName).log(newState.name)

        return when (newState) {
            State.DECLARATION ->
                NavigateUpEvent(
                    fromState = this.screenName,
                    toState = newState
                )

            // DASHBOARD is reached by a forward action, not by navigating up, and any other
            // target, including REVIEW_AND_SUBMIT, throws.
            State.DASHBOARD ->
                TransitionToViewEvent(
                    fromState = this.screenName,
                    toState = newState,
                    actionId = R.id.action_receiptFragment_to_dashboardFragment
                )

            else ->
                throw RuntimeException("Illegal state transition: From ${this.screenName} to ${newState.name}")
        }
    }
}
