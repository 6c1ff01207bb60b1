package tortarex

import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.events.NavigateUpEvent
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.events.TransitionToViewEvent
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.states.State
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * The receipt screen either returns up to the declaration or finishes at the dashboard.
 */
class ReceiptTransition : TortaRexTransition() {

    override fun createEvent(newState: State): Event {
        DhsLogger.tag(this.getScreenName()).log(newState.name)

        return when (newState) {
            // The declaration is reached by navigating up rather than by a forward action, so no
            // view id is given.
            State.DECLARATION ->
                NavigateUpEvent(
                    fromScreen = this.getScreenName(),
                    toState = newState
                )

            // The dashboard is the only forward exit from the receipt.
            State.DASHBOARD ->
                TransitionToViewEvent(
                    fromScreen = this.getScreenName(),
                    toState = newState,
                    toViewId = R.id.action_receiptFragment_to_dashboardFragment
                )

            else ->
                throw RuntimeException("Illegal state transition: From ${this.getScreenName()} to ${newState.name}")
        }
    }
}
