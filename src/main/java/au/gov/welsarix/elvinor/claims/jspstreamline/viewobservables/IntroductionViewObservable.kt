/*
 * Shows an introductory or yes/no style claim question whose markdown title depends on the view
 * model's state. Each time a "partnerName" value is observed, the title is rebuilt on the main
 * dispatcher. States without a dedicated string fall back to findLabel with the state's name. On
 * the eligibility result screen, the next button is relabelled once at construction.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables

import android.content.Context
import au.gov.welsarix.elvinor.claims.ClaimsViewModel
import au.gov.welsarix.elvinor.claims.State
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable
import app.common.core.claims.res.IdResources
import app.common.core.claims.res.StringIds
import app.core.base.observables.text.EmptyObservable
import shared.app.core.widget.text.TextObservable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class IntroductionViewObservable(context: Context, claimsViewModel: ClaimsViewModel)
    : NextCancelViewObservable(context, claimsViewModel) {

    val bodyText = TextObservable(IdResources.bt_body_large)

    val primaryInput: EmptyObservable = EmptyObservable()

    val secondaryInput: EmptyObservable = EmptyObservable()

    val subHeading = TextObservable(IdResources.bt_sub_heading)

    val markDownText = DhsMarkDownTextViewObservable()

    /**
     * Runs once, so the next-button text reflects only the state at creation.
     */
    init {
        refreshTitle()
    }

    override fun getObservableIds(): List<String> = listOf(
        observeMap(hashMapOf("partnerName" to "partnerName")) {
            updateTextOnMainThread(it)
        }
    )

    /**
     * A non-String or missing partnerName becomes null before the title is built.
     */
    private fun updateTextOnMainThread(map: Map<*, *>?) {
        val partnerName = map?.get("partnerName") as? String
        GlobalScope.launch(Dispatchers.Main) {
            updateTitle(partnerName)
        }
    }

    private fun updateTitle(partnerName: String?){
        // A null state falls to the else branch, so findLabel receives null.
        val text = when (viewModel.state) {
            State.CLAIM_TFN_ON_RECORD -> context.getString(StringIds.claims_question_tfn_on_record)
            // The same partner value fills both placeholders of the template.
            State.CLAIM_PARTNER_TFN_ON_RECORD -> String.format(context.getString(StringIds.claims_question_partner_tfn_on_record), getPartnerNameOrDefault(partnerName), getPartnerNameOrDefault(partnerName))
            State.CLAIM_ABOUTME_INTRODUCTION -> context.getString(StringIds.claims_about_me_introduction)
            else -> findLabel(viewModel.state?.name)
        }
        markDownText.update(context, text)
    }

    private fun refreshTitle() {
        val state = viewModel.state
        if (state == State.ELIGIBILITY_ELIGIBILITY_RESULT) {
            val text = context.getString(StringIds.claims_title_start_claim)
            // Replaces the next button's options with the start-claim text, tied to the
            // "didSelectNext" action.
            this.nextButton.update(createOption(text, "didSelectNext"))
        }
    }
}
