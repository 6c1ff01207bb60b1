/*
 * Drives a claim question screen that asks for an amount and how often it is paid. It registers
 * three observers: option maps from "selectInput" go to the frequency picker, "textInput" is bound
 * to the amount field, and a "partnerName"/"feesType" map triggers a rebuild of the screen text.
 * On each rebuild, the question, frequency label and hint are chosen from the view model's current
 * state and posted together on the main dispatcher. Picking a frequency sends only its JS method
 * name back through the view model.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.elvinor.claims.ClaimsViewModel
import au.gov.welsarix.elvinor.claims.State
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable
import app.common.core.claims.res.IdResources
import app.common.core.claims.res.StringIds
import app.common.lib.observables.fields.FieldObservable
import app.shared.core.view.input.HowOftenObservable
import app.core.base.observables.text.EmptyObservable
import shared.app.core.widget.text.TextObservable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal open class HowMuchHowOftenViewObservable(private val lifecycleOwner: LifecycleOwner, context: Context, claimsViewModel: ClaimsViewModel,
    onNextClicked: () -> Unit)
    : NextCancelViewObservable(context, claimsViewModel, onNextClicked) {
    /**
     * Markdown question text, which is only filled by updateTextOnMainThread once the partner/fees
     * map arrives.
     */
    val markDownText = DhsMarkDownTextViewObservable()

    /**
     * The lambda reads claimsViewModel.stateName each time it is invoked, so it follows the
     * current state rather than the state at construction.
     */
    val textInput = FieldObservable(2) { claimsViewModel.stateName }

    val frequencyLabel = TextObservable()

    /**
     * Gets content only in the CLAIM_TOTAL_AMOUNT_CHARGED state; in every other state it is set to
     * null on each update.
     */
    val hintText = TextObservable(IdResources.bt_sub_heading)

    private val refinedByHint = EmptyObservable()

    // The selected frequency index is not passed on; only the JS method is dispatched.
    val howOften = HowOftenObservable(lifecycleOwner) { jsMethod: String, _: Int ->
        claimsViewModel.dispatchAction(jsMethod)
    }

    /**
     * The feesType path below is built from viewModel.state when this list is created, so a later
     * state change does not move it.
     */
    override fun getObservableIds(): List<String> {
        return listOf(
            viewObserve<Map<String, Any?>?>("selectInput", deepOption) {
                it?.let {
                   howOften.update(it)
                }
            },
            viewObserveTextFieldDispatchAction("textInput", textInput),
            observeMap(hashMapOf("partnerName" to "partnerName",
                "feesType" to "${viewModel.state?.jsName}.feesType")) {
                updateTextOnMainThread(it)
            }
        )
    }

    /**
     * Only the total-amount-charged question carries a hint.
     */
    private fun buildHintText() : String? {
        return when (viewModel.state) {
            State.CLAIM_TOTAL_AMOUNT_CHARGED -> context.getString(
                StringIds.claims_hint_total_amount_charged)
            else -> null
        }
    }

    /**
     * Three states share one label string; any other state gets null.
     */
    private fun buildFrequencyLabel() : String? {
        return when (viewModel.state) {
            State.CLAIM_TOTAL_AMOUNT_CHARGED -> context.getString(
                StringIds.claims_frequency_label)
            State.CLAIM_AMOUNT_PAID_FOR_MEALS -> context.getString(
                StringIds.claims_frequency_label)
            State.CLAIM_FEES_PAID -> context.getString(
                StringIds.claims_frequency_label)
            else -> null
        }
    }

    /**
     * Blank and null partner names both select the wording without a partner, e.g. "" or "  " give
     * the plain meals question. The fees partner template receives partnerName first and feesType
     * second.
     */
    private fun buildQuestionText(partnerName: String?, feesType: String?) : String? {
        return when (viewModel.state) {
            State.CLAIM_TOTAL_AMOUNT_CHARGED -> String.format(
                context.getString(StringIds.claims_question_total_amount_charged), feesType)
            State.CLAIM_AMOUNT_PAID_FOR_MEALS -> {
                if (partnerName.isNullOrBlank()){
                     context.getString(StringIds.claims_question_amount_paid_for_meal)
                } else {
                    String.format(context.getString(
                        StringIds.claims_question_amount_paid_for_meal_partner), partnerName)
                }
            }
            State.CLAIM_FEES_PAID -> {
                if (partnerName.isNullOrBlank()){
                    String.format(context.getString(
                        StringIds.claims_question_fees_paid), feesType)
                } else {
                    String.format(context.getString(
                        StringIds.claims_question_fees_paid_partner), partnerName, feesType)
                }
            }
            else -> null
        }
    }


    /**
     * The as? casts turn a missing or non-String value into null, which picks the non-partner
     * wording in buildQuestionText.
     */
    private fun updateTextOnMainThread(map: Map<*, *>?) {
        val partnerName = map?.get("partnerName") as? String
        val feesType = map?.get("feesType") as? String
        // All three text observables are updated inside a single Main-dispatcher coroutine, so
        // they change together.
        GlobalScope.launch(Dispatchers.Main) {
            markDownText.update(context, buildQuestionText(partnerName, feesType))
            frequencyLabel.setContent(buildFrequencyLabel())
            hintText.setContent(buildHintText())
        }
    }
}
