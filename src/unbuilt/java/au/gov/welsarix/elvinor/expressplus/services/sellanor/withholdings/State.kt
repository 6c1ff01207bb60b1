/*
 * Lists every screen state of the withholdings flow, pairing each with the handler that is
 * notified when the flow leaves it and the prefix used to qualify JavaScript property names. A
 * state's view ID is asked of its handler.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings

import au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.views.declareandsubmit.DeclareAndSubmitTransitions
import au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.views.disclaimer.DisclaimerTransitions
import au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.views.percentageinput.PercentageInputTransitions
import au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.views.receipt.ReceiptTransitions
import au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.views.reviewandsubmit.ReviewAndSubmitTransitions
import au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.views.summary.SummaryStateTransitionHandler
import app.changereason.nav.ChangeReasonTransitions
import enddate.EndDateTransition
import initialising.InitialisingTransitions
import app.withholdings.OngoingSelectionTransitions
import app.transitions.startdate.StartDateInputTransitions

/**
 * Each constant builds its own handler instance once, when the enum class is initialised.
 */
enum class State(val state: StateHandler, val javaScriptPrefix: String) {
    INITIALISING(InitialisingTransitions(), "_"),
    SUMMARY(SummaryStateTransitionHandler(), "summary"),
    PERCENTAGE_INPUT(PercentageInputTransitions(), "percentInput"),
    START_DATE_INPUT(StartDateInputTransitions(), "startDateInput"),
    ONGOING_SELECTION(OngoingSelectionTransitions(), "ongoingSelection"),
    END_DATE_INPUT(EndDateTransition(), "endDateInput"),
    REVIEW_AND_SUBMIT(ReviewAndSubmitTransitions(), "reviewAndSubmitViewModel"),
    DECLARE_AND_SUBMIT(DeclareAndSubmitTransitions(), "reviewDeclarationViewModel"),
    UPDATE_REASON(ChangeReasonTransitions(), "reasons"),
    DISCLAIMER(DisclaimerTransitions(), "disclaimer"),
    RECEIPT(ReceiptTransitions(), "receiptViewModel"),

    ;

    /**
     * Computed on each read by asking the handler, so nothing is cached here.
     */
    val viewId: Int
        get() = state.getViewId()

    companion object {
        // Matches the enum constant name exactly, not the JavaScript prefix: "SUMMARY" returns
        // SUMMARY, while "summary" or an unknown name throws IllegalArgumentException.
        fun fromJavaScriptState(javaScriptState: String): State {
            return valueOf(javaScriptState)
        }
    }
}
