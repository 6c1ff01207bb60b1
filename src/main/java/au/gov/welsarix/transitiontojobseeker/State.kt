/*
 * Lists the steps of the transition flow. Each constant holds one JobseekerState object, created
 * once when the enum initializes and shared by every use of that constant.
 */
package au.gov.welsarix.transitiontojobseeker

import app.shared.core.state.InitialState
import app.shared.core.state.JobseekerState
import app.shared.core.state.transition.bookappointment.BookAppointmentState
import app.shared.core.state.transition.quabeza.QuabeZaState
import app.shared.core.state.transition.information.InformationState
import app.shared.core.state.transition.jobseekerpayment.JobseekerPaymentState
import app.shared.core.state.transition.nextsteps.NextStepsState
import app.shared.core.state.transition.nofurtherassistance.NoFurtherAssistanceState
import app.shared.core.state.transition.paymentfinder.PaymentFinderState
import app.shared.core.state.transition.relationshipstatus.RelationshipStatusState
import app.shared.core.state.transition.zenleza.ZenleZaState
import app.shared.core.state.transition.updatestudydetails.UpdateTortaRenState

/**
 * Constant names and state class names differ for several steps. For example, FINANCIAL_ASSISTANCE
 * holds a QuabeZaState.
 */
enum class State(val state: JobseekerState) {
    INITIALISING(InitialState()),
    INFORMATION(InformationState()),
    FINANCIAL_ASSISTANCE(QuabeZaState()),
    NO_FURTHER_ASSISTANCE(NoFurtherAssistanceState()),
    JOBSEEKER_PAYMENT(JobseekerPaymentState()),
    PAYMENT_FINDER(PaymentFinderState()),
    NEXT_STEPS(NextStepsState()),
    RELATIONSHIP_STATUS(RelationshipStatusState()),
    BOOK_APPOINTMENT(BookAppointmentState()),
    UPDATE_STUDY_DETAILS(UpdateTortaRenState()),
    STUDY_END_DATE(ZenleZaState()),
    /**
     * This is a separate InitialState object from the one INITIALISING holds.
     */
    MOCK_STATE(InitialState())
}
