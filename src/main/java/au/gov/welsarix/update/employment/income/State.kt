/*
 * Lists the steps of the employment income update flow as enum constants. Each constant is paired
 * with one StateListener instance, which is built once when the enum initialises and then shared
 * by every use of that constant. The global observable turns the "state" string it receives from
 * the JS engine into one of these constants with State.valueOf. Each constant name must therefore
 * be the exact text the script sends, and renaming a constant breaks that lookup.
 */
package au.gov.welsarix.update.employment.income

import app.core.common.update.employment.income.states.AddEmployerPreambleStateListener
import app.core.common.update.employment.income.states.CareAtWorkStateListener
import app.core.common.update.employment.income.states.CarerPreambleStateListener
import app.core.common.update.employment.income.states.CaringCircumstancesIneligibleStateListener
import app.core.common.update.employment.income.states.CaringTimeStateListener
import app.core.common.update.employment.income.states.ContactUsStateListener
import app.core.common.update.employment.income.states.DashboardStateListener
import app.core.common.update.employment.income.states.DeclarationStateListener
import app.core.common.update.employment.income.states.EarningsStateListener
import app.core.common.update.employment.income.states.EmployerDetailsStateListener
import app.core.common.update.employment.income.states.EmployerNameStateListener
import app.core.common.update.employment.income.states.HoursWorkedStateListener
import app.core.common.update.employment.income.states.IneligibleStateListener
import app.core.common.update.employment.income.states.InitialisingStateListener
import app.core.common.update.employment.income.states.JobPlanIneligibleStateListener
import app.core.common.update.employment.income.states.JobPlanStateListener
import app.core.common.update.employment.income.states.NoChangesIneligibleStateListener
import app.core.common.update.employment.income.states.PaidToStateListener
import app.core.common.update.employment.income.states.PreambleStateListener
import app.core.common.update.employment.income.states.ReceiptStateListener
import app.core.common.update.employment.income.states.ReviewStateListener
import app.core.common.update.employment.income.states.StartDateStateListener
import app.core.common.update.employment.income.states.StateListener
import app.core.common.update.employment.income.states.VariableTimingStateListener
import app.core.common.update.employment.income.states.WorkHoursStateListener
import app.core.common.update.employment.income.states.WorkTypeStateListener

/**
 * Code holding a State reaches its handler through updateEmploymentIncomeState, so a new step
 * needs both a constant and its listener here.
 */
enum class State(
        val updateEmploymentIncomeState: StateListener
) {
    /**
     * The global observable posts this value before any state arrives. While it is current, an
     * incoming isLoading of true becomes false, so no loading indicator shows during start-up.
     */
    InitialisingState(InitialisingStateListener()),
    /**
     * valueOf compares names exactly and throws IllegalArgumentException on a mismatch, so a
     * differently cased name such as "ineligibleState" does not resolve to this constant.
     */
    IneligibleState(IneligibleStateListener()),
    ContactUsState(ContactUsStateListener()),
    PreambleState(PreambleStateListener()),
    DashboardState(DashboardStateListener()),
    EmployerDetailsState(EmployerDetailsStateListener()),
    JobPlanState(JobPlanStateListener()),
    JobPlanIneligibleState(JobPlanIneligibleStateListener()),
    AddEmployerPreambleState(AddEmployerPreambleStateListener()),
    PaidToState(PaidToStateListener()),
    EmployerNameState(EmployerNameStateListener()),
    WorkTypeState(WorkTypeStateListener()),
    EarningsState(EarningsStateListener()),
    HoursWorkedState(HoursWorkedStateListener()),
    StartDateState(StartDateStateListener()),
    NoChangesIneligibleState(NoChangesIneligibleStateListener()),
    CarerPreambleState(CarerPreambleStateListener()),
    VariableTimingState(VariableTimingStateListener()),
    CaringCircumstancesIneligibleState(CaringCircumstancesIneligibleStateListener()),
    WorkHoursState(WorkHoursStateListener()),
    CareAtWorkState(CareAtWorkStateListener()),
    CaringTimeState(CaringTimeStateListener()),
    ReviewState(ReviewStateListener()),
    DeclarationState(DeclarationStateListener()),
    ReceiptState(ReceiptStateListener())
}
