/*
 * Maps a requested state from this screen to one of three forward navigation actions, logging it
 * first under screenName. HOURS_COMMUNICATION, HOURS_SAFETY_AND_BEHAVIOUR and HOURS_DASHBOARD are
 * accepted. Nothing here navigates up or pops, and any other state throws a RuntimeException that
 * names the screen and the target.
 */
package tortarex

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger as DhsLogger
import au.gov.welsarix.lib.updatecaringdetails.events.TransitionToViewEvent
import au.gov.welsarix.lib.updatecaringdetails.states.State
import au.gov.welsarix.centrelinkexpressplus.R

class TreatmentTransition : TortaRexTransition() {

    override fun createEvent(newState: State): Event {
        DhsLogger.tag(this.screenName).log(newState.name)

        return when (newState) {
            State.HOURS_COMMUNICATION ->
                TransitionToViewEvent(
                    fromState = this.screenName,
                    toState = newState,
                    actionId = R.id.action_treatmentFragment_to_communicationFragment
                )
            // SafetyBehaviourTransition leads back here with HOURS_TREATMENT, so these two screens
            // are linked by forward actions in both directions.
            State.HOURS_SAFETY_AND_BEHAVIOUR ->
                TransitionToViewEvent(
                    fromState = this.screenName,
                    toState = newState,
                    actionId = R.id.action_treatmentFragment_to_safetyBehaviourFragment
                )
            // HOURS_DASHBOARD is also reached by forward actions from MobilityTransition and
            // SafetyBehaviourTransition.
            State.HOURS_DASHBOARD ->
                TransitionToViewEvent(
                    fromState = this.screenName,
                    toState = newState,
                    actionId = R.id.action_treatmentFragment_to_hoursDashboardFragment
                )
            else -> throw RuntimeException("Illegal state transition: From ${this.screenName} to ${newState.name}")
        }
    }
}
