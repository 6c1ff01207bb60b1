/*
 * Picks the forward navigation action for leaving this screen toward a requested state, logging
 * the request under screenName beforehand. HOURS_TREATMENT, HOURS_DASHBOARD and REVIEW_AND_SUBMIT
 * are accepted, each with its own action id, and every other state is rejected.
 */
package tortarex

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger as DhsLogger
import au.gov.welsarix.lib.updatecaringdetails.events.TransitionToViewEvent
import au.gov.welsarix.lib.updatecaringdetails.states.State
import au.gov.welsarix.centrelinkexpressplus.R

class SafetyBehaviourTransition : TortaRexTransition() {

    override fun createEvent(newState: State): Event {
        DhsLogger.tag(this.screenName).log(newState.name)

        return when (newState) {
            // TreatmentTransition comes back here with HOURS_SAFETY_AND_BEHAVIOUR, also through a
            // forward action rather than a back move.
            State.HOURS_TREATMENT ->
                TransitionToViewEvent(
                    this.screenName,
                    newState,
                    R.id.action_safetyBehaviourFragment_to_treatmentFragment
                )

            State.HOURS_DASHBOARD ->
                TransitionToViewEvent(
                    this.screenName,
                    newState,
                    R.id.action_safetyBehaviourFragment_to_hoursDashboardFragment
                )

            State.REVIEW_AND_SUBMIT ->
                TransitionToViewEvent(
                    this.screenName,
                    newState,
                    R.id.action_safetyBehaviourFragment_to_reviewSubmitFragment
                )

            else -> {
                // The thrown message names both this screen and the rejected state.
                throw RuntimeException("Illegal state transition: From ${this.screenName} to ${newState.name}")
            }
        }
    }
}
