/*
 * Lists the steps of the employment update flow and ties each step to an
 * UpdateEmploymentStatusState object. Each constant builds its own state object once, when the
 * enum class initialises, so every use of a constant shares that one instance. Most steps come in
 * customer and partner pairs, each with its own state class.
 */
package au.gov.welsarix.update.employment

import app.common.modules.update.employment.states.ContactUsState
import app.common.modules.update.employment.states.CustomerOnGoingState
import app.common.modules.update.employment.states.CustomerSelfEmploymentState
import app.common.modules.update.employment.states.CustomerStoppedWorkState
import app.common.modules.update.employment.states.CustomerVariableEarningState
import app.common.modules.update.employment.states.DeclarationState
import app.common.modules.update.employment.states.InitialisingState
import app.common.modules.update.employment.states.PartnerOnGoingState
import app.common.modules.update.employment.states.PartnerSelfEmploymentState
import app.common.modules.update.employment.states.PartnerStoppedWorkState
import app.common.modules.update.employment.states.PartnerVariableEarningState
import app.common.modules.update.employment.states.PreambleState
import app.common.modules.update.employment.states.ReportingState
import app.common.modules.update.employment.states.ReviewState
import app.common.modules.update.employment.states.UpdateEmploymentStatusState
import app.common.modules.update.employment.states.UpdateInProgressState
import app.common.modules.update.employment.states.WhoIsThisForState

/**
 * updateEmploymentStatusState is fixed for the life of the process. Any mutable data in it is
 * therefore shared by every caller that reaches this constant.
 */
enum class State(val updateEmploymentStatusState: UpdateEmploymentStatusState) {
    /**
     * The order of declaration sets ordinal, compareTo and the order of values(). Reordering or
     * inserting constants changes all three, starting with INITIALISING at ordinal 0.
     */
    INITIALISING(InitialisingState()),
    PREAMBLE(PreambleState()),
    UPDATE_IN_PROGRESS(UpdateInProgressState()),
    CONTACT_US(ContactUsState()),
    REPORTING(ReportingState()),
    WHO_IS_THIS_FOR(WhoIsThisForState()),
    /**
     * From here on, each customer step is followed by its partner counterpart, and the two
     * constants hold different state classes.
     */
    CUSTOMER_ON_GOING(CustomerOnGoingState()),
    PARTNER_ON_GOING(PartnerOnGoingState()),
    CUSTOMER_VARIABLE_EARNING(CustomerVariableEarningState()),
    PARTNER_VARIABLE_EARNING(PartnerVariableEarningState()),
    CUSTOMER_SELF_EMPLOYMENT(CustomerSelfEmploymentState()),
    PARTNER_SELF_EMPLOYMENT(PartnerSelfEmploymentState()),
    CUSTOMER_STOPPED_WORK(CustomerStoppedWorkState()),
    PARTNER_STOPPED_WORK(PartnerStoppedWorkState()),
    REVIEW(ReviewState()),
    DECLARATION(DeclarationState()),
    /**
     * RECEIPT and DECLARATION both construct DeclarationState, but each constant gets a separate
     * instance. The two share a class but not an object.
     */
    RECEIPT(DeclarationState());
}
