package app.core.common.update.employment.income.states

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.update.employment.income.State

/**
 * A screen of the update employment income flow; it is told when the flow moves from it to another
 * state (no navigation graph in the tree names the flow's screens, so the move is logged).
 */
abstract class StateListener {

    fun onStateChange(newState: State) {
        val fromState = State.values().first { it.updateEmploymentIncomeState === this }.name
        Logger.tag("UpdateEmploymentIncome").log("$fromState -> ${newState.name}")
    }
}

class AddEmployerPreambleStateListener : StateListener()
class CareAtWorkStateListener : StateListener()
class CarerPreambleStateListener : StateListener()
class CaringCircumstancesIneligibleStateListener : StateListener()
class CaringTimeStateListener : StateListener()
class ContactUsStateListener : StateListener()
class DashboardStateListener : StateListener()
class DeclarationStateListener : StateListener()
class EarningsStateListener : StateListener()
class EmployerDetailsStateListener : StateListener()
class EmployerNameStateListener : StateListener()
class HoursWorkedStateListener : StateListener()
class IneligibleStateListener : StateListener()
class InitialisingStateListener : StateListener()
class JobPlanIneligibleStateListener : StateListener()
class JobPlanStateListener : StateListener()
class NoChangesIneligibleStateListener : StateListener()
class PaidToStateListener : StateListener()
class PreambleStateListener : StateListener()
class ReceiptStateListener : StateListener()
class ReviewStateListener : StateListener()
class StartDateStateListener : StateListener()
class VariableTimingStateListener : StateListener()
class WorkHoursStateListener : StateListener()
class WorkTypeStateListener : StateListener()
