/*
 * Chooses the forward navigation action for leaving this screen toward a requested state, logging
 * the request first under screenName. Three targets are allowed, so the flow can go straight to
 * DASHBOARD or REVIEW_AND_SUBMIT instead of continuing to RECEIVE_WAGES. Each one uses a
 * TransitionToViewEvent, so none of them navigates back.
 */
package tortarex

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger as DhsLogger
import au.gov.welsarix.lib.updatecaringdetails.events.TransitionToViewEvent
import au.gov.welsarix.lib.updatecaringdetails.states.State
import au.gov.welsarix.centrelinkexpressplus.R

class PersonalCareTransition : TortaRexTransition() {

    override fun createEvent(newState: State): Event {
        DhsLogger.tag(this.screenName).log(newState.name)

        return when (newState) {
            State.RECEIVE_WAGES ->
                TransitionToViewEvent(
                    this.screenName,
                    newState,
                    R.id.action_personalCareFragment_to_receiveWagesFragment
                )

            State.DASHBOARD ->
                TransitionToViewEvent(
                    this.screenName,
                    newState,
                    R.id.action_personalCareFragment_to_dashboardFragment
                )

            State.REVIEW_AND_SUBMIT ->
                TransitionToViewEvent(
                    this.screenName,
                    newState,
                    R.id.action_personalCareFragment_to_reviewSubmitFragment
                )

            else -> {
                // Unlisted states end here, and the exception message carries both the screen name
                // and the rejected state name for tracing.
                throw RuntimeException("Illegal state transition: From ${this.screenName} to ${newState.name}")
            }
        }
    }
}
