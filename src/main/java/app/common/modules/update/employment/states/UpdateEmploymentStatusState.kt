package app.common.modules.update.employment.states

import au.gov.welsarix.update.employment.State
import au.gov.welsarix.update.employment.events.TransitionToViewEvent

/**
 * A screen of the update employment status flow. Changing from it to another state posts the
 * flow's transition to that state (no navigation graph in the tree names the flow's actions, so
 * the event carries no action id).
 */
abstract class UpdateEmploymentStatusState {

    fun onStateChange(newState: State) {
        val fromState = State.values().first { it.updateEmploymentStatusState === this }.name
        TransitionToViewEvent(fromState, newState, 0).postSticky()
    }
}

class InitialisingState : UpdateEmploymentStatusState()
class PreambleState : UpdateEmploymentStatusState()
class UpdateInProgressState : UpdateEmploymentStatusState()
class ContactUsState : UpdateEmploymentStatusState()
class ReportingState : UpdateEmploymentStatusState()
class WhoIsThisForState : UpdateEmploymentStatusState()
class CustomerOnGoingState : UpdateEmploymentStatusState()
class PartnerOnGoingState : UpdateEmploymentStatusState()
class CustomerVariableEarningState : UpdateEmploymentStatusState()
class PartnerVariableEarningState : UpdateEmploymentStatusState()
class CustomerSelfEmploymentState : UpdateEmploymentStatusState()
class PartnerSelfEmploymentState : UpdateEmploymentStatusState()
class CustomerStoppedWorkState : UpdateEmploymentStatusState()
class PartnerStoppedWorkState : UpdateEmploymentStatusState()
class ReviewState : UpdateEmploymentStatusState()
class DeclarationState : UpdateEmploymentStatusState()
