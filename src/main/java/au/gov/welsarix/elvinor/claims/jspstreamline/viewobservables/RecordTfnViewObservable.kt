/*
 * Runs a TFN entry step on top of NextCancelViewObservable and switches its text between the
 * claimant's own step and the partner's step. getObservableIds ties the textInput path to a text
 * field that dispatches actions. It also observes three script values together through observeMap.
 * updateLabels then sets the markdown label and hint from viewModel.state and wires the noTFN
 * button to dispatchAction.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables

import android.content.Context
import au.gov.welsarix.elvinor.claims.ClaimsViewModel
import au.gov.welsarix.elvinor.claims.State
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ButtonObservable
import app.common.lib.observables.fields.FieldObservable
import shared.app.core.widget.text.TextObservable

open class RecordTfnViewObservable (context: Context,
                                    claimsViewModel: ClaimsViewModel,
                                    onNextClicked: () -> Unit) :
    NextCancelViewObservable(context, claimsViewModel, onNextClicked) {

    val markDownText: DhsMarkDownTextViewObservable = DhsMarkDownTextViewObservable()

    /**
     * The field is given a lambda that reads claimsViewModel.stateName.
     */
    val textInputObservable: FieldObservable = FieldObservable(
        2
    ) { claimsViewModel.stateName }
    val hintObservable: TextObservable = TextObservable(R.style.bt_sub_heading)
    val infoObservable = ButtonObservable()

    override fun getObservableIds(): List<String> {
        val textObserve = viewObserveTextFieldDispatchAction("textInput", textInputObservable)
        // The path depends on the state at the moment of registration; if viewModel.state is null,
        // the template yields null.noTFN.
        val infoStateName = "${viewModel.state?.jsName}.noTFN"
        // Keys are the names updateLabels reads, and values are the script paths; only noTFNButton
        // maps to a path that changes with state.
        val infoObserve = observeMap(hashMapOf("eligibilityIsPartnered" to "eligibilityIsPartnered",
            "partnerName" to "partnerName",
            "noTFNButton" to infoStateName)) {
            updateLabels(it)
        }

        return listOf(textObserve, infoObserve)
    }

    fun updateLabels(arg: Map<*, *>?) {
        // Safe casts turn missing or wrongly typed values into null instead of throwing.
        val bIsPartnered = arg?.get("eligibilityIsPartnered") as? Boolean
        val partnerName = arg?.get("partnerName") as? String
        updateLabel(bIsPartnered, partnerName)
        (arg?.get("noTFNButton") as? Map<String, Any?>)?.let { infoObservable.update(it) { action -> viewModel.dispatchAction(action) } }
    }

    private fun updateLabel(eligibilityIsPartnered: Boolean?, partnerName: String?) {
        // The partner step formats partnerName into its resource string; any state other than
        // these two gives a null label.
        val label = when(viewModel.state) {
            State.CLAIM_RECORD_TFN -> context.getString(R.string.claims_record_tfn_label)
            State.CLAIM_PARTNER_RECORD_TFN -> String.format(context.getString(R.string.claims_question_partner_record_tfn),partnerName)
            else -> null
        }

        markDownText.update(context, label)

        // Both steps share one hint resource, and any other state clears the hint with null.
        val hint = when(viewModel.state) {
            State.CLAIM_RECORD_TFN -> context.getString(R.string.claims_hint_record_tfn)
            State.CLAIM_PARTNER_RECORD_TFN -> context.getString(R.string.claims_hint_record_tfn)
            else -> null
        }

        hintObservable.setContent(hint)
    }

}
