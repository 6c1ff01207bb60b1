/*
 * Maps a requested state from this screen to one of three forward navigation actions, after
 * logging it under screenName. PERSONAL_CARE, REVIEW_AND_SUBMIT and SHARED_CARE each have their
 * own action id. All three produce a TransitionToViewEvent, never a back move.
 */
package tortarex

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger as DhsLogger
import au.gov.welsarix.lib.updatecaringdetails.events.TransitionToViewEvent
import au.gov.welsarix.lib.updatecaringdetails.states.State
import au.gov.welsarix.centrelinkexpressplus.R

class ReceiveWagesTransition : TortaRexTransition() {

    override fun createEvent(newState: State): Event {
        DhsLogger.tag(this.screenName).log(newState.name)

        return when (newState) {
            State.PERSONAL_CARE ->
                TransitionToViewEvent(
                    this.screenName,
                    newState,
                    R.id.action_receiveWagesFragment_to_personalCareFragment
                )

            State.REVIEW_AND_SUBMIT ->
                TransitionToViewEvent(
                    this.screenName,
                    newState,
                    R.id.action_receiveWagesFragment_to_reviewSubmitFragment
                )

            State.SHARED_CARE ->
                TransitionToViewEvent(
                    this.screenName,
                    newState,
                    R.id.action_receiveWagesFragment_to_sharedCareFragment
                )

            else -> {
                // Any state outside those three throws, so callers may request only the targets
                // listed in this when block.
                throw RuntimeException("Illegal state transition: From ${this.screenName} to ${newState.name}")
            }
        }
    }
}
